/*
 * Runs UI work posted from other threads, and mode decides what target and extra hold. Mode 0
 * (target an EntryActivity) logs question counts, then routes to login, student selection or the
 * main screen and finishes the entry screen. Mode 1 and the default mode build a QuizView from a
 * GrammarFragment or PassageFragment (extra) inside a view (target) when arg1 is 123. Mode 2 sets
 * a RankAdapter on a LeaderboardFragment's list, and mode 4 reports SetupActivity progress.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormat;
import app.prefs.LoginPreferences;
import app.garvatix.GarvaTix;
import app.garvatix.StudentDatabase;
import app.settings.RemoteConfigHelper;
import app.score.GrammarFragment;
import app.score.LeaderboardFragment;
import app.score.PassageFragment;
import app.score.RankAdapter;
import quiz2.QuizView;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.AllStudentsActivity;
import ke.co.myfuture.activities.EntryActivity;
import ke.co.myfuture.activities.LoginActivity;
import ke.co.myfuture.activities.MainActivityy;
import ke.co.myfuture.activities.SetupActivity;

public final class MessageHandler extends Handler {
    public final int mode;
    /**
     * What this holds depends on mode, and each branch casts it, so a value of the wrong type for
     * the mode throws ClassCastException.
     */
    public final Object extra;
    public final Object target;

    /**
     * Uses the no-argument Handler constructor, bound to the calling thread's Looper. It stores
     * the fragment as extra and the view as target, the layout that modes 1 and default expect.
     */
    public MessageHandler(Fragment fragment, View view, int mode) {
        super();
        this.mode = mode;
        this.extra = fragment;
        this.target = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                System.out.println("In handler");

                RemoteConfigHelper helper = GarvaTix.helper;
                EntryActivity entryActivity = (EntryActivity) target;
                GarvaTix garvaTix = helper.getInstance(entryActivity);

                // Both queries count the same rows. This one reads its single column through
                // getColumnNames()[0].
                Cursor totalCursor = garvaTix.getReader().rawQuery("SELECT COUNT(questionId) FROM question_table AS MA", null);
                if (totalCursor.moveToFirst()) {
                    String totalText = StringFormat.concat("Total number of questions in system: ",
                            totalCursor.getLong(totalCursor.getColumnIndex(totalCursor.getColumnNames()[0])));
                    System.out.println(totalText);
                }
                totalCursor.close();

                // This query reads the column through its alias, and an empty cursor gives 0.
                Cursor countCursor = garvaTix.getReader().rawQuery("SELECT COUNT(questionId) AS count FROM question_table", null);
                int questionCount;
                if (countCursor.moveToFirst()) {
                    questionCount = countCursor.getInt(countCursor.getColumnIndex("count"));
                } else {
                    questionCount = 0;
                }
                countCursor.close();
                String countText = "Number of questions " + questionCount;
                System.out.println(countText);

                LoginPreferences.versionInfo.getClass();
                // With no cached RemoteConfigHelper value the user goes to LoginActivity.
                // Otherwise the user goes to AllStudentsActivity when no current student exists,
                // and to MainActivityy when one does.
                if (!RemoteConfigHelper.hasCachedValue(entryActivity)) {
                    System.out.println("Account has no parent");
                    entryActivity.startActivity(new Intent(entryActivity, LoginActivity.class));
                } else {
                    System.out.println("Going to main");
                    Intent intent;
                    if (StudentDatabase.companion.getInstance(entryActivity).getCurrentStudent() == null) {
                        System.out.println("going to AllStudentsActivity");
                        intent = new Intent(entryActivity, AllStudentsActivity.class);
                    } else {
                        intent = new Intent(entryActivity, MainActivityy.class);
                    }
                    entryActivity.startActivity(intent);
                    ((Thread) extra).interrupt();
                }
                // The entry screen finishes on both paths, so it is removed from the back stack.
                entryActivity.finish();
                return;
            }
            case 1:
                super.handleMessage(msg);
                // Only arg1 == 123 builds the quiz; any other message does nothing here.
                if (msg.arg1 == 123) {
                    GrammarFragment grammarFragment = (GrammarFragment) extra;
                    // QuizView gets the loaded grammarItems, total mirrors their count, and
                    // setStartNum receives firstQuestionNumber.
                    grammarFragment.quizView = new QuizView(grammarFragment.getActivity(), grammarFragment.grammarItems);
                    grammarFragment.total = grammarFragment.grammarItems.size();
                    grammarFragment.quizView.setStartNum(grammarFragment.firstQuestionNumber);
                    grammarFragment.quizView.setView(false);
                    // The grammar quiz is wrapped in a ScrollView before it is added to
                    // lnr_grammer.
                    ScrollView scrollView = new ScrollView(grammarFragment.getActivity());
                    scrollView.addView(grammarFragment.quizView);
                    ((LinearLayout) ((View) target).findViewById(R.id.lnr_grammer)).addView(scrollView);
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                // A positive what installs the adapter, while 0 or a negative value leaves the
                // list unchanged. If the fragment has no context, the adapter is set to null.
                if (msg.what > 0) {
                    LeaderboardFragment leaderboardFragment = (LeaderboardFragment) target;
                    ArrayList list = (ArrayList) extra;
                    RecyclerView recyclerView = leaderboardFragment.scoreRecycler;
                    if (recyclerView != null) {
                        Context context = leaderboardFragment.getContext();
                        recyclerView.setAdapter(context != null ? new RankAdapter(context, list) : null);
                    }
                }
                return;
            case 4: {
                // SetupActivity: SyncThread sends -2 while it saves the topics, 1 when they are
                // saved and -1 when they could not be read.
                SetupActivity setupActivity = (SetupActivity) target;
                // Each -2 appends one dot, so three messages turn an empty detailText into "...".
                if (msg.what == -2) {
                    setupActivity.detailText = setupActivity.detailText + ".";
                    setupActivity.updateMessage();
                } else if (msg.what == 1) {
                    setupActivity.statusText = setupActivity.statusText + "\n-Topics and subtopics have been setup";
                    setupActivity.detailText = "";
                    setupActivity.updateMessage();
                    setupActivity.finish();
                } else {
                    setupActivity.statusText = setupActivity.statusText + "\n-Topics could not be setup";
                    setupActivity.updateMessage();
                }
                return;
            }
            // Covers every mode other than 0, 1, 2 and 4.
            default:
                super.handleMessage(msg);
                if (msg.arg1 == 123) {
                    System.out.println("in handler: to display passage");
                    View view = (View) target;
                    TextView passageText = (TextView) view.findViewById(R.id.view_passage);
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.passage_questions);
                    PassageFragment passageFragment = (PassageFragment) extra;

                    passageText.setText(passageFragment.passage.comprehension);

                    System.out.println("Passage received========================================================================\n"
                            + passageFragment.passage.comprehension);
                    System.out.println("Size of questions: " + passageFragment.passage.questions.size());
                    passageFragment.quizView = new QuizView(passageFragment.getActivity(), (ArrayList) passageFragment.passage.questions, 0);
                    passageFragment.quizView.setStartNum(passageFragment.firstQuestionNumber);
                    passageFragment.quizView.setView(false);
                    // Unlike the grammar branch, the passage quiz is added directly to
                    // passage_questions without a ScrollView.
                    linearLayout.addView(passageFragment.quizView);
                }
                return;
        }
    }

    // Mode 4 (SetupActivity's topic import) needs no extra.
    public MessageHandler(Object target, Looper looper, int mode) {
        this(target, null, looper, mode);
    }

    /**
     * Handing looper to Handler makes messages run on that looper's thread. target and extra keep
     * the order given, unlike in the fragment/view constructor.
     */
    public MessageHandler(Object target, Object extra, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }
}
