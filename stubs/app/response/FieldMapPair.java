package app.response;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-base's FieldMapPair: the values app.fido.parcel.TypedParcelCreator
 * type 1 decodes.
 */
public final class FieldMapPair {
    /**
     * Unlike the library class, this class is not Parcelable and has no writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(1);
    public final FastJsonResponseField converter;
    public final String text;
    public final int number;

    public FieldMapPair(FastJsonResponseField converter, String text, int number) {
        this.converter = converter;
        this.text = text;
        this.number = number;
    }
}
