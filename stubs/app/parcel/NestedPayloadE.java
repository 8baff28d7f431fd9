package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for one of play-services-fido's authentication extensions: the values
 * app.fido.parcel.TypedParcelCreator type 14 decodes.
 */
public final class NestedPayloadE {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(14);
    public final boolean flag;

    public NestedPayloadE(boolean flag) {
        this.flag = flag;
    }
}
