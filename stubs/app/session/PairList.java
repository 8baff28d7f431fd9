package app.session;

import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 22 decodes.
 */
public final class PairList {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(22);
    public final ArrayList recordsField1;
    public final ArrayList ownersField2;

    public PairList(ArrayList recordsField1, ArrayList ownersField2) {
        this.recordsField1 = recordsField1;
        this.ownersField2 = ownersField2;
    }
}
