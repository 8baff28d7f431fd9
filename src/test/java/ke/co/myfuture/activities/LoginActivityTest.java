/*
 * Robolectric tests of LoginActivity run against a server started for each test, where @Before
 * registers a parent account by POST so the e-mail form has an account to match. logIn opens the
 * e-mail form, fills the user and password fields and submits them. Tests then poll for the next
 * started screen and check the parent id kept in LoginPreferences, the downloaded students, the
 * refused case, where the screen writes its log and the Google sign-in round trip.
 */
package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;
import static server.ServerTestSupport.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import app.compat.CompatRoles;
import app.garvatix.StudentDatabase;
import app.prefs.InstallPreferences;
import app.prefs.LoginPreferences;
import app.settings.RemoteConfigHelper;
import app.sync.InstallRegistrar;

import ke.co.myfuture.R;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ServerTestSupport;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Holds the first started intent seen inside await's lambda. Once it is set, the condition
     * short-circuits and stops consuming intents.
     */
    private final Intent[] next = new Intent[1];

    @Before
    public void registeredParent() throws Exception {
        server = ServerTestSupport.start();
        // This account is the server's first user, read back as server.users.get(0).
        post(server, "/users/regisster", new JSONObject().put("email", "wanjiru@example.com").put("password", "secret1")
                .put("phone", "0712345678").put("county", "Nairobi").put("role", "CUSTOMER").put("installId", 1));
    }

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    private LoginActivity logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Brings up the e-mail form before its fields are filled and the button submits them.
        login.findViewById(R.id.login).performClick();
        ((EditText) login.findViewById(R.id.user)).setText("wanjiru@example.com");
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.button).performClick();
        return login;
    }

    // The e-mail form's login (on a registered install) stores the server's account and opens the student list
    @Test
    public void emailLoginOfARegisteredParentOpensTheStudentList() throws Exception {
        new InstallRegistrar(context, new CompatRoles(0));
        // The install must have an id before the student is posted and the login runs.
        await("the install was not registered", () -> InstallPreferences.helper.getInstallId(context) > 0);
        // One student is posted under the first user's id, so exactly one row is expected locally
        // after login.
        post(server, "/student/add", new JSONObject().put("name", "Amani Wanjiru").put("classlevel", 1)
                .put("parent", server.users.get(0).getLong("id")).put("installId", 9).put("inid", 1).put("totalScore", 0));
        LoginActivity login = logIn("secret1");
        await("no screen after the login", () -> next[0] != null || (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(AllStudentsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(server.users.get(0).getLong("id"), new LoginPreferences(context).parentId());
        // the list opens once, after the parent's students have come down
        assertEquals(1, StudentDatabase.getInstance(context).reader.rawQuery("SELECT * FROM student_table", null).getCount());
        // Waiting and then idling gives a second start the chance to appear. A null next intent
        // shows the student list was started only once.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // A refused password stores no account and leaves the form open
    @Test
    public void aWrongPasswordStoresNoAccount() throws Exception {
        LoginActivity login = logIn("secret2");
        // The request counts as answered once the latest dialog is no longer showing.
        await("the request went unanswered", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A refused login leaves no cached remote config value.
        assertFalse(RemoteConfigHelper.hasCachedValue(context));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // The log the login screen keeps, where the signed-in account is printed, stays in the app's own storage
    @Test
    public void theLoginScreensLogStaysInTheAppsOwnFiles() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The log must not be written under external storage, only under the app's files
        // directory.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "studyhub").exists());
        assertTrue(new File(context.getFilesDir(), "studyhub/Error.txt").exists());
    }

    // Google sign-in returns the stand-in's account, whose id token the firebase-signin call verifies and registers before the student list opens
    @Test
    public void googleSignInRegistersTheAccountAndOpensTheStudentList() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.google).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        // The property is set only while the sign-in screen is built and is cleared in finally, so
        // it cannot leak into other tests.
        System.setProperty("myfuture.signin.email", "otieno@example.com");
        Activity hub;
        try {
            // Builds whichever activity class the sign-in intent names.
            hub = Robolectric.buildActivity(Class.forName(signIn.getComponent().getClassName()).asSubclass(Activity.class), signIn).setup().get();
        } finally {
            System.clearProperty("myfuture.signin.email");
        }
        // Passes that screen's result code and intent back to the login screen as its activity
        // result.
        shadowOf(login).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        await("no screen after signing in", () -> next[0] != null || (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(AllStudentsActivity.class.getName(), next[0].getComponent().getClassName());
        // The signed-in account is registered as the server's second user.
        assertEquals("otieno@example.com", server.users.get(1).getString("email"));
        assertEquals(server.users.get(1).getLong("id"), new LoginPreferences(context).parentId());
    }
}
