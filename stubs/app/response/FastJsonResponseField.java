package app.response;

import android.os.Parcelable;

/**
 * Stand-in for play-services-base's FastJsonResponse field, which app.fido.parcel.TypedParcelCreator type 1 reads through its CREATOR. No creator in this tree builds it and its
 * layout is not known here, so CREATOR is null: a parcel that holds one fails to decode.
 */
public final class FastJsonResponseField {
    public static final Parcelable.Creator CREATOR = null;

    private FastJsonResponseField() {
    }
}
