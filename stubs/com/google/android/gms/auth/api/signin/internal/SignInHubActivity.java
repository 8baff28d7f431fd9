package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google's sign-in screen (play-services-auth's SignInHubActivity, not used here).
 * It signs in the e-mail a run sets in the system property {@code myfuture.signin.email} and
 * returns that account as Google's screen does; with the property unset it cancels.
 */
public final class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    public static final int SIGN_IN_CANCELLED = 12501;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("myfuture.signin.email", "").trim();
        Intent data = new Intent();
        if (email.isEmpty()) {
            data.putExtra("googleSignInStatus", new Status(SIGN_IN_CANCELLED));
            setResult(RESULT_CANCELED, data);
        } else {
            String local = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            String[] names = local.split("[._]", 2);
            String givenName = capitalize(names[0]);
            String familyName = names.length > 1 ? capitalize(names[1]) : "";
            String displayName = familyName.isEmpty() ? givenName : givenName + " " + familyName;
            String serverClientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
            // An id token is issued only when the options asked for one (requestIdToken).
            String idToken = serverClientId == null ? null : "stand-in." + Integer.toHexString(email.hashCode()) + "." + serverClientId;
            GoogleSignInAccount account = new GoogleSignInAccount(String.valueOf(Math.abs((long) email.hashCode())), idToken,
                    email, displayName, givenName, familyName, null);
            GoogleSignIn.remember(this, account);
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private static String capitalize(String name) {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
