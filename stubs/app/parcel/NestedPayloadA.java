package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for one of play-services-fido's authentication extensions: the values
 * app.fido.parcel.TypedParcelCreator type 15 decodes.
 */
public final class NestedPayloadA {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(15);
    public final boolean flag;

    public NestedPayloadA(boolean flag) {
        this.flag = flag;
    }
}
