/*
 * Unlike play-services-auth's class, this holder is not Parcelable.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in record for play-services-auth's SignInConfiguration: the values bratetia.TypedParcelCreator
 * type 11 decodes.
 */
public final class SignInConfiguration {
    public final String text;
    public final GoogleSignInOptions googleSignInOptions;

    public SignInConfiguration(String text, GoogleSignInOptions googleSignInOptions) {
        this.text = text;
        this.googleSignInOptions = googleSignInOptions;
    }
}
