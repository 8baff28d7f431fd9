package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for a library parcel under a renamed name: the values
 * app.fido.parcel.TypedParcelCreator type 16 decodes.
 */
public final class NestedPayloadG {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(16);
    public final String text;

    public NestedPayloadG(String text) {
        this.text = text;
    }
}
