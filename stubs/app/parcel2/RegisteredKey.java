package app.parcel2;

import android.os.Parcelable;

import app.parcel.SwitchingCreator;

/**
 * Stand-in record for play-services-fido's u2f RegisteredKey: the values app.parcel.SwitchingCreator
 * kind 29 (default) decodes.
 */
public final class RegisteredKey {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(29);
    public final U2fKeyHandle options;
    public final String first;
    public final String second;

    public RegisteredKey(U2fKeyHandle options, String first, String second) {
        this.options = options;
        this.first = first;
        this.second = second;
    }
}
