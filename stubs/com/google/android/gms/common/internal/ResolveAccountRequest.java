package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcelable;

import bratetia.TypedParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in record for play-services-base's ResolveAccountRequest: the values
 * bratetia.TypedParcelCreator type 22 decodes.
 */
public final class ResolveAccountRequest {
    /**
     * Unlike play-services-base's class, this holder has CREATOR but is not Parcelable itself.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(22);
    public final int value1;
    public final Account account;
    public final int value3;
    public final GoogleSignInAccount googleSignInAccount;

    public ResolveAccountRequest(int value1, Account account, int value3, GoogleSignInAccount googleSignInAccount) {
        this.value1 = value1;
        this.account = account;
        this.value3 = value3;
        this.googleSignInAccount = googleSignInAccount;
    }
}
