package app.response;

import android.os.Parcelable;

import java.util.ArrayList;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-base's FieldMappingDictionary: the values
 * app.fido.parcel.TypedParcelCreator type 2 decodes.
 */
public final class FieldMappingDictionary {
    /**
     * Unlike the library class, this class is not Parcelable and has no writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(2);
    public final int number;
    public final String text;
    public final ArrayList list;

    public FieldMappingDictionary(int number, String text, ArrayList list) {
        this.number = number;
        this.text = text;
        this.list = list;
    }
}
