package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth, not
 * used here): its sign-in intent opens the sign-in stand-in activity, which answers as Google's
 * does, with the extras "googleSignInAccount" and "googleSignInStatus".
 */
public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        return intent;
    }
}
