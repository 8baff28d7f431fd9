package app.parcel2;

import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.SwitchingCreator;

/**
 * Stand-in record for play-services-fido's u2f key handle: the values app.parcel.SwitchingCreator kind 25
 * decodes.
 */
public final class U2fKeyHandle {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(25);
    public final int value;
    public final byte[] bytes;
    public final String text;
    public final ArrayList transports;

    public U2fKeyHandle(int value, byte[] bytes, String text, ArrayList transports) {
        this.value = value;
        this.bytes = bytes;
        this.text = text;
        this.transports = transports;
    }
}
