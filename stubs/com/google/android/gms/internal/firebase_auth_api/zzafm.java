package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's token state zzafm (firebase-auth is not served), which app.parcel2.TypedParcelCreator type 18 reads through its CREATOR. No creator in this tree builds it and its
 * layout is not known here, so CREATOR is null: a parcel that holds one fails to decode.
 */
public final class zzafm {
    public static final Parcelable.Creator CREATOR = null;

    private zzafm() {
    }
}
