package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for one of play-services-fido's authentication extensions: the values
 * app.fido.parcel.TypedParcelCreator type 18 decodes.
 */
public final class NestedPayloadB {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(18);
    public final byte[][] byteArrays;

    public NestedPayloadB(byte[][] byteArrays) {
        this.byteArrays = byteArrays;
    }
}
