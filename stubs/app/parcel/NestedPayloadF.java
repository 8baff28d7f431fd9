package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for one of play-services-fido's authentication extensions: the values
 * app.fido.parcel.TypedParcelCreator type 13 decodes.
 */
public final class NestedPayloadF {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(13);
    public final long value;

    public NestedPayloadF(long value) {
        this.value = value;
    }
}
