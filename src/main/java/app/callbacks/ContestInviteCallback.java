/*
 * Handles the server's replies for the contest screen, and mode picks the branch: 0 answers the
 * request that creates a contest, and any other value answers a student search. For a created
 * contest it parses the returned entity, sends a follow-up ApiRequest for that contest by id, and
 * shows a confirmation dialog. For search results it fills activity.searchResults with the usable
 * students. It then rebuilds the R.id.potentials list with one checkable row per student and wires
 * the invite button to those checkboxes. Only mode 0 reports errors, and JSON failures are
 * rethrown unchecked.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.VolleyError;
import app.sync.ApiRequest;
import app.sync.ResponseHandler;
import app.garvatix.Contest;
import app.garvatix.GarvaTix;
import models.Level;
import alerts.DialogBuilder;
import quiz2.ScoreToast;
import view.clicks.ClickHandler;
import text.StringFormat;
import parsers.ContestParser;
import validation.RandomUtil;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.ContestActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContestInviteCallback implements ResponseHandler {
    /**
     * Chooses the branch in both onError and onResponse: 0 for contest creation, and any other
     * value for search results.
     */
    public final int mode;
    public final ContestActivity activity;

    public ContestInviteCallback(ContestActivity contestActivity, int mode) {
        this.mode = mode;
        this.activity = contestActivity;
    }

    /**
     * Only the creation request (mode 0) reports a failure, by closing the progress dialog and
     * showing a toast. A failed search gives no feedback.
     */
    @Override
    public void onError(VolleyError errorResponse) {
        switch (mode) {
            case 0: {
                // The dialog field is nullable, so it is dismissed only when it is set.
                Dialog progressDialog = this.activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ScoreToast scoreToast = new ScoreToast(this.activity);
                scoreToast.setMessage("Creating Contest Unsuccessful");
                scoreToast.show();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            switch (mode) {
                case 0: {
                    Intrinsics.checkNotNullParameter(response, "response");
                    Dialog progressDialog = this.activity.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Status codes up to 399 count as success; for example, 201 proceeds and 400
                    // does not. On failure the progress dialog is already closed and nothing else
                    // is shown.
                    if (response.getInt("statusCode") <= 399) {
                        JSONObject contestObject = response.getJSONObject("entity");
                        Intrinsics.checkNotNullExpressionValue(contestObject, "contestObject");
                        // Of the parsed contest, only its id and subjectId are used below.
                        Contest contest = ContestParser.parse(contestObject);
                        long contestId = contest.id;
                        HashMap map = new HashMap<>();
                        ApiRequest request = new ApiRequest(StringFormat.concat("https://api.quizapp.example/contest/get/by/id/",
                                contestId), map, this.activity);
                        // Replies to the by-id lookup go to a ServerResponseHandler in mode 1,
                        // which is assigned before the request is sent.
                        request.callback = new ServerResponseHandler(this.activity, 1);
                        request.send(0);
                        DialogBuilder builder = new DialogBuilder(this.activity);
                        builder.applyDefaults();
                        builder.setPositiveButton("Okay", new DialogActionListener(this.activity, 0));
                        // The title is the subject id followed by " Contest"; for example,
                        // subjectId 7 gives "7 Contest".
                        builder.setTitle(contest.subjectId + " Contest");
                        builder.setMessage("Contest created.\n\nAttempt the contest at the contests tab");
                        builder.show();
                    }
                    return;
                }
                default:
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Uses the same success threshold as mode 0 (under 400). A fresh list replaces
                    // the previous results even when no record passes the filters. In that case
                    // searchResults is empty, the size check below skips the UI update, and the
                    // old rows stay on screen.
                    if (response.getInt("statusCode") < 400) {
                        this.activity.searchResults = new ArrayList<>();
                        JSONArray array = response.getJSONArray("entity");
                        for (int i = 0; i < array.length(); i++) {
                            StudentRecord studentRecord = new StudentRecord();
                            JSONObject inviteeObject = array.getJSONObject(i);
                            Intrinsics.checkNotNullExpressionValue(inviteeObject, "array.getJSONObject(i)");
                            studentRecord.studentId = inviteeObject.getLong("id");
                            String string = inviteeObject.getString("name");
                            Intrinsics.checkNotNullExpressionValue(string, "inviteeObject.getString(\"name\")");
                            studentRecord.name = string;
                            GarvaTix garvaTix = this.activity.garvaTix;
                            // garvaTix is a late-initialised property. Reading it before it is set
                            // throws UninitializedPropertyAccessException under the name
                            // normalGarvaTix.
                            if (garvaTix == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("normalGarvaTix");
                                throw null;
                            }
                            // When the lookup returns no Level for the class level id, classLevel
                            // is left unset on the record.
                            Level level = garvaTix.getLevel(inviteeObject.getLong("classlevel"));
                            if (level != null) {
                                studentRecord.classLevel = level.name;
                            }
                            // A record is kept only when its id is positive and its name is
                            // non-blank after trimming and passes RandomUtil.isValidName. For
                            // example, id 0, or the name "   ", is dropped.
                            if (studentRecord.studentId > 0) {
                                String name = studentRecord.name;
                                int trimmedLength = 0;
                                if (name != null) {
                                    trimmedLength = name.trim().length();
                                }
                                if (trimmedLength > 0 && RandomUtil.isValidName(studentRecord.name)) {
                                    ArrayList<StudentRecord> results = this.activity.searchResults;
                                    Intrinsics.checkNotNull(results);
                                    results.add(studentRecord);
                                }
                            }
                        }
                        ArrayList<StudentRecord> allResults = this.activity.searchResults;
                        Intrinsics.checkNotNull(allResults);
                        if (allResults.size() > 0) {
                            LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.potentials);
                            // A new search replaces the rows of the previous one.
                            linearLayout.removeAllViews();
                            Button button = (Button) this.activity.findViewById(R.id.invite);
                            SearchView searchView = (SearchView) this.activity.findViewById(R.id.search);
                            EditText toSearch = (EditText) this.activity.findViewById(R.id.toSearch);
                            // The search click handler is rebound on every successful search, and
                            // ClickHandler mode 1 is given the toSearch field.
                            searchView.setOnSearchClickListener(new ClickHandler(1, toSearch, this.activity));
                            ArrayList<StudentRecord> shownResults = this.activity.searchResults;
                            Intrinsics.checkNotNull(shownResults);
                            int size = shownResults.size();
                            // There is one checkbox per kept record, indexed like searchResults,
                            // so index i refers to the same student in both. The invite handler
                            // and every check listener share this one array.
                            CheckBox[] checkBoxArr = new CheckBox[size];
                            for (int i = 0; i < size; i++) {
                                // The row is inflated with no parent, so its root layout
                                // attributes are not applied; addView below gives it the
                                // LinearLayout's default parameters.
                                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.invitee_view, null);
                                Intrinsics.checkNotNullExpressionValue(inflate, "from(this).inflate(R.layout.invitee_view, null)");
                                checkBoxArr[i] = (CheckBox) inflate.findViewById(R.id.checkbox);
                                View scoreView = inflate.findViewById(R.id.score);
                                Intrinsics.checkNotNullExpressionValue(scoreView, "inviteeView.findViewById(R.id.score)");
                                TextView textView = (TextView) scoreView;
                                View classLevelView = inflate.findViewById(R.id.classLevel);
                                Intrinsics.checkNotNullExpressionValue(classLevelView, "inviteeView.findViewById(R.id.classLevel)");
                                TextView classLevelText = (TextView) classLevelView;
                                ArrayList<StudentRecord> resultsForScore = this.activity.searchResults;
                                Intrinsics.checkNotNull(resultsForScore);
                                resultsForScore.get(i).getClass();
                                // The score column is set to the literal 0 for every row.
                                textView.setText(String.valueOf(0));
                                ArrayList<StudentRecord> resultsForLevel = this.activity.searchResults;
                                Intrinsics.checkNotNull(resultsForLevel);
                                resultsForLevel.get(i).getClass();
                                classLevelText.setText(resultsForLevel.get(i).classLevel);
                                CheckBox checkBox = checkBoxArr[i];
                                Intrinsics.checkNotNull(checkBox);
                                ArrayList<StudentRecord> resultsForName = this.activity.searchResults;
                                Intrinsics.checkNotNull(resultsForName);
                                checkBox.setText(resultsForName.get(i).name);
                                linearLayout.addView(inflate);
                                CheckBox listenedBox = checkBoxArr[i];
                                Intrinsics.checkNotNull(listenedBox);
                                // Each listener gets the invite button, the whole checkbox array
                                // and its own index i.
                                listenedBox.setOnCheckedChangeListener(new ContestCheckListener(button, checkBoxArr, this.activity, i));
                            }
                            // Set after the loop, so the invite handler receives the fully filled
                            // checkbox array.
                            button.setOnClickListener(new ClickHandler(2, this.activity, checkBoxArr));
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Any failure, including a JSONException from a missing key such as statusCode or
            // entity, leaves onResponse as the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw,
        // while at run time the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
