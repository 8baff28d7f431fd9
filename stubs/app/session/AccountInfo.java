package app.session;

import android.os.Parcelable;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in record for firebase-auth's user info: the values app.parcel2.TypedParcelCreator type 25
 * decodes.
 */
public final class AccountInfo {
    /**
     * Unlike firebase-auth's user info, this class is not Parcelable and has no writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(25);
    public final String stringField1;
    public final String stringField2;
    public final String stringField5;
    public final String stringField4;
    public final String stringField3;
    public final String stringField6;
    public final boolean flagField7;
    public final String stringField8;

    public AccountInfo(String stringField1, String stringField2, String stringField5, String stringField4, String stringField3, String stringField6, boolean flagField7, String stringField8) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.stringField5 = stringField5;
        this.stringField4 = stringField4;
        this.stringField3 = stringField3;
        this.stringField6 = stringField6;
        this.flagField7 = flagField7;
        this.stringField8 = stringField8;
    }
}
