package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for a library parcel under a renamed name: the values
 * app.fido.parcel.TypedParcelCreator type 12 decodes.
 */
public final class NestedPayloadH {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(12);
    public final boolean flag;

    public NestedPayloadH(boolean flag) {
        this.flag = flag;
    }
}
