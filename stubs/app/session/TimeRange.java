package app.session;

import android.os.Parcelable;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in record for firebase-auth's user metadata: the values app.parcel2.TypedParcelCreator type 19
 * decodes.
 */
public final class TimeRange {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(19);
    public final long longField1;
    public final long longField2;

    public TimeRange(long longField1, long longField2) {
        this.longField1 = longField1;
        this.longField2 = longField2;
    }
}
