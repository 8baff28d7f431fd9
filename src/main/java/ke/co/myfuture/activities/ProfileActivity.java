/*
 * Requests the signed-in user's profile by email when the screen opens. onCreate posts the email
 * saved in LoginPreferences and this install's id to the users-by-email endpoint and leaves the
 * reply to ProfileUpdateCallback. Back opens EntryActivity.
 */
package ke.co.myfuture.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ProfileUpdateCallback;

import java.util.HashMap;

import ke.co.myfuture.R;

import app.prefs.InstallPreferences;
import app.prefs.LoginPreferences;

import app.sync.ApiRequest;

public final class ProfileActivity extends AppCompatActivity {
    public long userId;
    public String userEmail;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.client_profile);
        HashMap params = new HashMap();
        LoginPreferences preferences = new LoginPreferences(this);
        // An empty string is sent when no email has been saved.
        String email = preferences.prefs.getString("email", "");
        params.put("email", email);
        long installId = InstallPreferences.helper.getInstallId(this);
        // The install id is sent as a decimal string.
        params.put("installId", String.valueOf(installId));
        ApiRequest request = new ApiRequest("https://api.backend.example/users/byemail", params, this);
        request.callback = new ProfileUpdateCallback(this, 0);
        request.send(0);

    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, EntryActivity.class);
        this.startActivity(intent);
        // After EntryActivity has been started, the default back handling finishes this activity.
        super.onBackPressed();
    }
}
