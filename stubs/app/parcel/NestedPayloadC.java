package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for one of play-services-fido's authentication extensions: the values
 * app.fido.parcel.TypedParcelCreator type 28 decodes.
 */
public final class NestedPayloadC {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(28);
    public final String text;

    public NestedPayloadC(String text) {
        this.text = text;
    }
}
