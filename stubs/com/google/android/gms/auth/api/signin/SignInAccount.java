package com.google.android.gms.auth.api.signin;

/**
 * Stand-in record for play-services-auth's SignInAccount: the values bratetia.TypedParcelCreator type 14
 * decodes.
 */
public final class SignInAccount {
    public final String text4;
    public final GoogleSignInAccount googleSignInAccount;
    public final String text8;

    public SignInAccount(String text4, GoogleSignInAccount googleSignInAccount, String text8) {
        this.text4 = text4;
        this.googleSignInAccount = googleSignInAccount;
        this.text8 = text8;
    }
}
