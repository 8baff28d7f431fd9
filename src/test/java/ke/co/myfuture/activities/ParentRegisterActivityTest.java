package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.prefs.InstallPreferences;

import ke.co.myfuture.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerTestSupport;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ParentRegisterActivityTest {

    /**
     * The Robolectric application, used only to read the install id from InstallPreferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A fresh server per test, so server.users holds only what this test's registration posted.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Start also resets the app's databases and request queue and points the app at the new
        // server's port.
        server = ServerTestSupport.start();
    }

    @After
    public void stopServer() throws InterruptedException {
        // Cancels queued requests and waits for sync threads before stopping, so no late reply
        // reaches the next test.
        ServerTestSupport.stop(server);
    }

    // A mismatched confirmation is refused on the form; the corrected form registers the parent and goes to Login
    @Test
    public void registrationStoresTheAccountAfterAMismatchIsRefused() throws Exception {
        ParentRegisterActivity form = Robolectric.buildActivity(ParentRegisterActivity.class).setup().get();
        // The form is filled only once the install id is above zero, so the test does not race the
        // app's install registration.
        await("the install was not registered", () -> InstallPreferences.helper.getInstallId(context) > 0);
        ((EditText) form.findViewById(R.id.phone)).setText("0712345678");
        ((EditText) form.findViewById(R.id.email)).setText("wanjiru@example.com");
        ((Spinner) form.findViewById(R.id.county)).setSelection(46);
        ((EditText) form.findViewById(R.id.password)).setText("secret1");
        ((EditText) form.findViewById(R.id.confirmPassword)).setText("secret2");
        // The first submit pairs "secret1" with "secret2"; position 46 of the county spinner is
        // the entry the final assertion reads back as "Nairobi".
        form.findViewById(R.id.save).performClick();
        // The expected error text is exact, including its leading newline.
        assertEquals("\nPasswords does not match", ((TextView) form.findViewById(R.id.error)).getText().toString());

        ((EditText) form.findViewById(R.id.confirmPassword)).setText("secret1");
        form.findViewById(R.id.save).performClick();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent, because getNextStartedActivity
        // removes the intent it returns; once next[0] is set, later polls do not read the queue
        // again.
        await("no screen after registering", () -> next[0] != null || (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Exactly one account, so the refused first submit sent nothing to the server.
        assertEquals(1, server.users.size());
        JSONObject account = server.users.get(0);
        // The three stored fields are joined into one string so that a single assertion shows
        // every mismatch at once.
        assertEquals("wanjiru@example.com 0712345678 Nairobi", account.getString("email") + " "
                + account.getString("phoneNumber") + " " + account.getString("county"));
    }
}
