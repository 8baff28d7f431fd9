package app.parcel;

import android.os.Parcel;

/** Writes objects and variable-size fields in the field-id format, as the app's creators read them. */
public final class SafeParcels {
    public static final int OBJECT = 20293;

    private SafeParcels() {
    }

    /** Starts field (or object) {@code id} with a size written after it; returns where its payload starts. */
    public static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static Parcel rewind(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }
}
