/*
 * Lets the current student search for contestants and create a contest through the remote API.
 * onCreate requires a current student and runs searchInvitees at once with an empty search, and a
 * ContestInviteCallback built with 1 handles that reply. createContest sends the ids in
 * addedInvitees and the ids of random questions fetched with a count of 25 for the given subject
 * and level. A ContestInviteCallback built with 0 handles that reply, and a progress dialog is
 * shown while it is pending.
 */
package ke.co.myfuture.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ContestInviteCallback;
import app.callbacks.StudentRecord;
import app.garvatix.GarvaTix;
import app.garvatix.StudentDatabase;
import app.sync.ApiRequest;

import ke.co.myfuture.R;

import models.Question;
import models.Student;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContestActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ArrayList<StudentRecord> searchResults;
    public Student currentStudent;
    public GarvaTix garvaTix;
    public ProgressDialog progressDialog;
    /**
     * Sent as the "count" parameter of every invitee search.
     */
    public final int searchCount = 4;
    /**
     * createContest casts each element to StudentRecord, so anything else added here throws a
     * ClassCastException.
     */
    public final ArrayList<Object> addedInvitees = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Student student = StudentDatabase.companion.getInstance(this).getCurrentStudent();
        // requireNonNull throws a NullPointerException when there is no current student, so this
        // screen cannot open without one.
        Objects.requireNonNull(student);
        this.currentStudent = student;
        this.garvaTix = GarvaTix.helper.getInstance(this);
        this.setContentView(R.layout.invite_contestants);
        this.searchInvitees("");
    }

    public final void createContest(long classLevelId, long activeSubjectId) {
        try {
            JSONArray invitees = new JSONArray();
            Iterator inviteeIterator = this.addedInvitees.iterator();

            while(inviteeIterator.hasNext()) {
                StudentRecord invitee = (StudentRecord) inviteeIterator.next();
                invitees.put(invitee.studentId);
            }

            ArrayList questions = this.garvaTix.getRandomQuestions(25, activeSubjectId, classLevelId);
            // With fewer than 10 questions only a toast is shown and nothing is sent; for example,
            // 8 returned questions stop here, while 10 or more go on.
            if (questions.size() < 10) {
                Toast.makeText(this, "No enough questions to create contest", Toast.LENGTH_LONG).show();
                return;
            }

            int position = 0;

            JSONArray questionIds;
            for(questionIds = new JSONArray(); position < questions.size(); ++position) {
                Question question = (Question) questions.get(position);
                questionIds.put(question.id);
            }

            JSONObject params = new JSONObject();
            // invitees_count is the length of the invitees array, so three added invitees send 3.
            params.put("creator_id", this.getCurrentStudent().id).put("invitees", invitees)
                    .put("classlevel_id", classLevelId).put("invitees_count", invitees.length())
                    .put("subject_id", activeSubjectId).put("creator_name", this.getCurrentStudent().name).put("questions", questionIds);
            System.out.println(params);
            // The dialog is indeterminate and not cancelable, and this method does not dismiss it.
            this.progressDialog = ProgressDialog.show(this, "Creating contest now....", "", true, false);
            ApiRequest request = new ApiRequest("https://api.example/contest/add", params, this);
            request.callback = new ContestInviteCallback(this, 0);
            request.send(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final Student getCurrentStudent() {
        return this.currentStudent;
    }

    public final void searchInvitees(String search) {
        System.out.println("currentStudent");
        Student student = this.getCurrentStudent();
        System.out.println(student);
        // Every value is a String, including the numeric count, student id and class level.
        HashMap params = new HashMap();
        params.put("count", String.valueOf(this.searchCount));
        params.put("search", search);
        params.put("studentId", String.valueOf(this.getCurrentStudent().id));
        params.put("classlevel", String.valueOf(this.getCurrentStudent().classLevel));
        ApiRequest request = new ApiRequest("https://api.example/contest/search/invitees", params, this);
        request.callback = new ContestInviteCallback(this, 1);
        request.send(0);
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, MainActivityy.class);
        // The "tab" extra 3 goes to MainActivityy with the intent.
        intent.putExtra("tab", 3);
        this.startActivity(intent);
        this.finish();
    }
}
