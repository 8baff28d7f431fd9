package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for one of play-services-fido's authentication extensions: the values
 * app.fido.parcel.TypedParcelCreator type 16 decodes.
 */
public final class NestedPayloadG {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(16);
    public final String text;

    public NestedPayloadG(String text) {
        this.text = text;
    }
}
