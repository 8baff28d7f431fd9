package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, not used
 * here): makes the sign-in client and remembers the account the sign-in stand-in last returned.
 */
public final class GoogleSignIn {
    static final String STORE = "google_sign_in_stand_in";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account last signed in on this device, or null when there is none. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String email = store.getString("email", null);
        if (email == null) {
            return null;
        }
        return new GoogleSignInAccount(store.getString("id", null), null, email, store.getString("displayName", null),
                store.getString("givenName", null), store.getString("familyName", null), null);
    }

    /** Kept by the sign-in stand-in activity when it returns an account. */
    public static void remember(Context context, GoogleSignInAccount account) {
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit()
                .putString("id", account.getId())
                .putString("email", account.getEmail())
                .putString("displayName", account.getDisplayName())
                .putString("givenName", account.getGivenName())
                .putString("familyName", account.getFamilyName())
                .apply();
    }
}
