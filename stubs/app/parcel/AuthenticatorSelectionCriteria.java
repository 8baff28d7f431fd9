package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's AuthenticatorSelectionCriteria: the values
 * app.parcel.SwitchingCreator kind 14 decodes.
 */
public final class AuthenticatorSelectionCriteria {
    /**
     * Unlike the library class, this is not Parcelable.
     */
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(14);
    public final String first;
    public final Boolean b;
    public final String second;
    public final String third;

    public AuthenticatorSelectionCriteria(String first, Boolean b, String second, String third) {
        this.first = first;
        this.b = b;
        this.second = second;
        this.third = third;
    }
}
