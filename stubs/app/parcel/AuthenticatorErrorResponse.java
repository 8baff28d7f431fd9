package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's AuthenticatorErrorResponse: the values
 * app.parcel.SwitchingCreator kind 13 decodes.
 */
public final class AuthenticatorErrorResponse {
    /**
     * Unlike the library class, this is not Parcelable.
     */
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(13);
    public final int first;
    public final String text;
    public final int second;

    public AuthenticatorErrorResponse(int first, String text, int second) {
        this.first = first;
        this.text = text;
        this.second = second;
    }
}
