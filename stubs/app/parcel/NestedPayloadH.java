package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for one of play-services-fido's authentication extensions: the values
 * app.fido.parcel.TypedParcelCreator type 12 decodes.
 */
public final class NestedPayloadH {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(12);
    public final boolean flag;

    public NestedPayloadH(boolean flag) {
        this.flag = flag;
    }
}
