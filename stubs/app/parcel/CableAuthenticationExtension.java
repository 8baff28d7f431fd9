package app.parcel;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in record for play-services-fido's CableAuthenticationExtension: the values
 * app.parcel.SwitchingCreator kind 19 decodes.
 */
public final class CableAuthenticationExtension {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(19);
    public final ArrayList entries;

    public CableAuthenticationExtension(ArrayList entries) {
        this.entries = entries;
    }
}
