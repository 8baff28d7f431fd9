package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static server.ServerTestSupport.await;
import static server.ServerTestSupport.post;

import android.widget.EditText;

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
public class ProfileActivityTest {

    private StandInServer server;

    @Before
    public void registeredParent() throws Exception {
        server = ServerTestSupport.start();
        // The account is created on the server before the activity exists, so the profile has a
        // server record to load by e-mail.
        post(server, "/users/regisster", new JSONObject().put("email", "wanjiru@example.com").put("password", "secret1")
                .put("phone", "0712345678").put("county", "Nairobi").put("role", "CUSTOMER").put("installId", 1));
        // Saves the parent on the device, so the activity has an e-mail to load the profile by.
        EntryActivityTest.saveParent(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    // The profile loads by the parent's e-mail, and its update reaches the server
    @Test
    public void theProfileUpdateReachesTheServer() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        EditText phone = profile.findViewById(R.id.phoneNumber);
        // The phone field matches the number registered in setup only after the profile has come
        // back from the server.
        await("the profile did not load", () -> phone.getText().toString().equals("0712345678"));
        ((EditText) profile.findViewById(R.id.firstName)).setText("Grace");
        ((EditText) profile.findViewById(R.id.lastName)).setText("Wanjiru");
        profile.findViewById(R.id.save).performClick();
        // This is the server's own object for the first user; the await below polls it as the
        // update changes it.
        JSONObject account = server.users.get(0);
        // optString returns an empty string while lastName is absent, so the poll does not throw
        // before the update arrives.
        await("the update did not arrive", () -> account.optString("lastName").equals("Wanjiru"));
        assertEquals("Grace", account.getString("firstName"));
        // The county from registration is still present, so saving did not drop fields that the
        // test left unchanged.
        assertEquals("Nairobi", account.getString("county"));
    }
}
