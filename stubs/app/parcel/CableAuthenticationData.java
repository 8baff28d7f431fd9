package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's CableAuthenticationData: the values
 * app.parcel.SwitchingCreator kind 18 decodes.
 */
public final class CableAuthenticationData {
    /**
     * Unlike the library class, this is not Parcelable.
     */
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(18);
    public final long value;
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;

    public CableAuthenticationData(long value, byte[] first, byte[] second, byte[] third) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
