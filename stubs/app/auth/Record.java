package app.auth;

import android.os.Parcelable;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in record for firebase-auth's phone multi-factor info: the values app.parcel2.TypedParcelCreator
 * type 29 (default) decodes.
 */
public final class Record {
    /**
     * Unlike the library's phone factor info, this record is not Parcelable.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(29);
    public final long longField3;
    public final String stringField1;
    public final String stringField2;
    public final String stringField4;

    public Record(long longField3, String stringField1, String stringField2, String stringField4) {
        this.longField3 = longField3;
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.stringField4 = stringField4;
    }
}
