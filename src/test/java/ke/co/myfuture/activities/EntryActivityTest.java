/*
 * Checks where EntryActivity routes at startup in each of three states: no parent account, a
 * parent with no current student, and a current student. Each test starts from fresh singletons.
 * The route helper, which other tests also use, runs the activity and polls for the next started
 * activity. The saveParent and resetSingletons helpers are shared the same way.
 */
package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.garvatix.StudentDatabase;
import app.garvatix.TestDatabases;
import app.prefs.AppPreferences;
import app.prefs.LoginPreferences;

import ke.co.myfuture.services.SyncService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() throws ReflectiveOperationException {
        resetSingletons();
    }

    /** Drops the app's singletons, which outlive each test's data directory and preferences. */
    public static void resetSingletons() throws ReflectiveOperationException {
        // Databases opened by an earlier test would otherwise keep its rows.
        TestDatabases.reset();
    }

    /** Stores a parent account as a login reply does. */
    public static void saveParent(Context context) throws Exception {
        // Stores parent id 7, the only field the routing needs.
        new LoginPreferences(context).saveInfo(new JSONObject(
                "{\"id\":7,\"email\":\"wanjiru@example.com\",\"phoneNumber\":\"0712345678\"}"));
    }

    /** Waits for EntryActivity's startup thread and returns the screen its handler routes to. */
    public static Intent route() throws InterruptedException {
        // setup runs the activity's create, start and resume, which starts its startup thread.
        Robolectric.buildActivity(EntryActivity.class).setup();
        for (int i = 0; i < 100; i++) {
            // Runs the messages the startup thread posted to the main looper, so its handler can
            // start the next activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Gives the startup thread up to 100 rounds of 100 ms, about ten seconds in all,
            // before giving up.
            Thread.sleep(100);
        }
        throw new AssertionError("EntryActivity routed nowhere");
    }

    @Test
    public void withNoParentAccountTheStartSyncsAndOpensLogin() throws InterruptedException {
        assertEquals(LoginActivity.class.getName(), route().getComponent().getClassName());
        // The startup also starts SyncService; Robolectric records started services apart from
        // started activities.
        assertEquals(SyncService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withAParentButNoStudentTheStartOpensTheStudentList() throws Exception {
        saveParent(context);
        // A parent without a current student is sent to pick or add a student.
        assertEquals(AllStudentsActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void withACurrentStudentTheStartOpensMain() throws Exception {
        saveParent(context);
        ContentValues student = new ContentValues();
        student.put("student_name", "AMANI OTIENO");
        student.put("class_level", 2L);
        student.put("curriculum", 1L);
        long inid = StudentDatabase.getInstance(context).writer.insert("student_table", null, student);
        // Marks the new row as the current student, which routes startup to the main screen.
        new AppPreferences(context).prefs.edit().putLong("current_student", inid).commit();
        assertEquals(MainActivityy.class.getName(), route().getComponent().getClassName());
    }
}
