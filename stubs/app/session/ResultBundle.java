package app.session;

import android.os.Parcelable;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in record for firebase-auth's additional user info: the values app.parcel2.TypedParcelCreator
 * type 23 decodes.
 */
public final class ResultBundle {
    /**
     * Unlike firebase-auth's class, this one is not Parcelable and has no writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(23);
    public final String stringField1;
    public final String stringField2;
    public final boolean flagField3;

    public ResultBundle(String stringField1, String stringField2, boolean flagField3) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.flagField3 = flagField3;
    }
}
