package app.auth;

import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's default OAuth credential, which app.parcel2.TypedParcelCreator types 18, 20 and 24 reads through its CREATOR. No creator in this tree builds it and its
 * layout is not known here, so CREATOR is null: a parcel that holds one fails to decode.
 */
public final class ScopeInfo {
    public static final Parcelable.Creator CREATOR = null;

    private ScopeInfo() {
    }
}
