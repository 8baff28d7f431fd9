package app.parcel2;

import android.os.Parcelable;

import app.parcel.SwitchingCreator;

/**
 * Stand-in record for play-services-fido's u2f RegisterRequest: the values app.parcel.SwitchingCreator
 * kind 27 decodes.
 */
public final class RegisterRequest {
    /**
     * Unlike the library class, this is not Parcelable.
     */
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(27);
    public final int value;
    public final String first;
    public final byte[] bytes;
    public final String second;

    public RegisterRequest(int value, String first, byte[] bytes, String second) {
        this.value = value;
        this.first = first;
        this.bytes = bytes;
        this.second = second;
    }
}
