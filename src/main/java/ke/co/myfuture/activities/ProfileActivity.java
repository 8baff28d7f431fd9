package ke.co.myfuture.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.a_2;

import callbacks.ProfileCallback;

import java.util.HashMap;

import ke.co.myfuture.R;

import storage.AppComponents;
import storage.AttemptCounter;

import app.sync.ApiRequest;

public final class ProfileActivity extends a_2 {
    public long userId;
    public String userEmail;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.client_profile);
        HashMap params = new HashMap();
        AttemptCounter preferences = new AttemptCounter(this);
        String email = preferences.prefs.getString("email", "");
        params.put("email", email);
        long installId = AppComponents.instance.getInstallId(this);
        params.put("installId", String.valueOf(installId));
        ApiRequest request = new ApiRequest("https://api.backend.example/users/byemail", params, this);
        request.callback = new ProfileCallback(this, 0);
        request.send2(0);

    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, EntryActivity.class);
        this.startActivity(intent);
        super.onBackPressed();
    }
}
