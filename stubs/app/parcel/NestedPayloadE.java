package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for a library parcel under a renamed name: the values
 * app.fido.parcel.TypedParcelCreator type 14 decodes.
 */
public final class NestedPayloadE {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(14);
    public final boolean flag;

    public NestedPayloadE(boolean flag) {
        this.flag = flag;
    }
}
