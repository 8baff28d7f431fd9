package app.fido.parcel;

import android.os.Parcelable;

import java.util.ArrayList;

import bratetia.TypedParcelCreator;

/**
 * Stand-in record for play-services-base's StringToIntConverter: the values bratetia.TypedParcelCreator
 * type 29 (default) decodes.
 */
public final class StringToIntConverter {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(29);
    public final int value;
    public final ArrayList entries;

    public StringToIntConverter(int value, ArrayList entries) {
        this.value = value;
        this.entries = entries;
    }
}
