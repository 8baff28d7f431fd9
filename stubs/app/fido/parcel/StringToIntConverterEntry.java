package app.fido.parcel;

import android.os.Parcelable;

/**
 * Stand-in for play-services-base's StringToIntConverter entry, which bratetia.TypedParcelCreator type 29 (default) reads through its CREATOR. No creator in this tree builds it and its
 * layout is not known here, so CREATOR is null: a parcel that holds one fails to decode.
 */
public final class StringToIntConverterEntry {
    public static final Parcelable.Creator CREATOR = null;

    private StringToIntConverterEntry() {
    }
}
