/*
 * Two account and sync paths are covered. The first logs out from the student list and logs the
 * parent in again. It registers a student, saves a quiz, and drops both database singletons to act
 * as a restart. It then checks the student, the quiz and the user id in Settings. The second seeds
 * two server contests, each with one question missing locally. It runs the contest job, then the
 * question job, and expects both questions saved and both contests flagged downloaded.
 */
package app.sync;

import static app.sync.SyncJobsTest.count;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;
import static server.ServerTestSupport.post;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.garvatix.ContestDatabase;
import app.garvatix.QuizDatabase;
import app.garvatix.GarvaTix;
import app.garvatix.StudentDatabase;
import app.listeners.SyncCallback;
import app.sync2.ResponseImporter;
import ke.co.myfuture.R;
import ke.co.myfuture.activities.AllStudentsActivity;
import ke.co.myfuture.activities.EntryActivityTest;
import ke.co.myfuture.activities.SettingsActivity;
import ke.co.myfuture.activities.SetupActivity;
import ke.co.myfuture.activities.StudentRegistrationActivity;
import server.ServerTestSupport;
import server.StandInServer;

/** Logout and a new login, the user id shown, and contest questions in the sync. */
@RunWith(RobolectricTestRunner.class)
public class AccountsSyncTest {
    final Context context = RuntimeEnvironment.getApplication();

    // After logout and a new login, the student and quiz saved then are still there after a restart; Settings shows the parent's id
    @Test
    public void whatIsSavedAfterLogoutOutlivesARestart() throws Exception {
        // Clears shared singletons before this test builds its own state.
        EntryActivityTest.resetSingletons();
        EntryActivityTest.saveParent(context);
        ResponseImporter importer = new ResponseImporter(GarvaTix.getInstance(context));
        // Curriculums and levels come from the app's raw JSON resources and are written through
        // the same importer the sync uses.
        importer.saveCurriculums(new JSONObject(SetupActivity.readStream(context.getResources().openRawResource(R.raw.curriculums))));
        importer.saveLevels(new JSONObject(SetupActivity.readStream(context.getResources().openRawResource(R.raw.levels))));
        QuizDatabase.getInstance(context);
        AllStudentsActivity list = Robolectric.buildActivity(AllStudentsActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.logout);
        // The screen logout starts is used as the registration form.
        Intent next = shadowOf(list).getNextStartedActivity();

        // Saving the parent again is the new login after logout.
        EntryActivityTest.saveParent(context);
        StudentRegistrationActivity form = Robolectric.buildActivity(StudentRegistrationActivity.class, next).setup().get();
        RadioGroup levels = form.findViewById(R.id.classLevel);
        ((RadioButton) levels.getChildAt(0)).performClick();
        ((EditText) form.findViewById(R.id.firstName)).setText("Amani");
        ((EditText) form.findViewById(R.id.secondName)).setText("Otieno");
        form.findViewById(R.id.save).performClick();
        QuizDatabase.getInstance(context).insertQuiz(1, 1, 0, 8, 10, new Date(), new Date());

        // Nulling the instances makes the next getInstance open the databases again, standing for
        // an app restart.
        StudentDatabase.instance = null;
        QuizDatabase.instance = null;
        // The name is stored upper-cased from "Amani" and "Otieno".
        assertEquals("AMANI OTIENO", StudentDatabase.getInstance(context).getCurrentStudent().name);
        assertEquals(1, count(QuizDatabase.getInstance(context).reader, "SELECT COUNT(*) FROM quiz_database"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Settings shows the parent's id, 7, not a student's.
        assertEquals("Your User ID: 7", ((TextView) settings.findViewById(R.id.id)).getText().toString());
    }

    // Each contest without its questions has them come down in one sync and is then marked downloaded
    @Test
    public void everyContestsQuestionsComeDownOnce() throws Exception {
        StandInServer server = ServerTestSupport.start();
        // The finally block stops the server even when an await or assert fails.
        try {
            SyncJobsTest.signedIn(context, 1, 7);
            SyncJobsTest.student(context, "Amani Otieno", 1L);
            // The server must know Amani before her invites can be fetched.
            post(server, "/student/add", new JSONObject().put("name", "Amani Otieno").put("classlevel", 1).put("parent", 7).put("installId", 1).put("inid", 1));
            // Two contests from creator 2, each inviting student 1 and each with one question, 101
            // and 113.
            for (int question : new int[]{101, 113}) {
                post(server, "/contest/add", new JSONObject().put("creator_id", 2).put("creator_name", "Baraka").put("classlevel_id", 1)
                        .put("subject_id", 1).put("invitees", new JSONArray().put(1)).put("invitees_count", 1)
                        .put("questions", new JSONArray().put(question)));
            }
            ContestDatabase contests = ContestDatabase.getInstance(context);
            // A one-slot array lets the anonymous callback raise a counter the lambdas below can
            // read.
            int[] done = new int[1];
            SyncCallback callback = new SyncCallback() {
                public void done() {
                    done[0]++;
                }

                public void onConfirm() {
                }
            };
            // Building the service starts the fetch; nothing else is called on it.
            new ContestService(StudentDatabase.getInstance(context), contests, context, callback);
            // One done call means the invites are fetched and stored.
            await("invites fetched", () -> done[0] == 1);
            // The question job runs only after the contests are stored, so it can see which ones
            // lack questions.
            new QuestionSyncManager(GarvaTix.getInstance(context), context, callback, true);
            // Waits for question 113, the second contest's question.
            await("contest questions saved", () -> count(GarvaTix.getInstance(context).getReader(), "SELECT COUNT(*) FROM question_table WHERE questionId = 113") == 1);
            // Both contests are flagged once their questions are saved.
            assertEquals(2, count(contests.readDatabase, "SELECT COUNT(*) FROM contestTable WHERE allQuestionsDownloaded = 1"));
        } finally {
            ServerTestSupport.stop(server);
        }
    }
}
