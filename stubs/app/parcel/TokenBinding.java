package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's TokenBinding: the values app.parcel.SwitchingCreator kind 0
 * decodes.
 */
public final class TokenBinding {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(0);
    public final String first;
    public final String second;

    public TokenBinding(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
