package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's AuthenticatorAttestationResponse: the values
 * app.parcel.SwitchingCreator kind 12 decodes.
 */
public final class AuthenticatorAttestationResponse {
    /**
     * Unlike the library class, this is not Parcelable.
     */
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(12);
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final String[] strings;

    public AuthenticatorAttestationResponse(byte[] first, byte[] second, byte[] third, String[] strings) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.strings = strings;
    }
}
