package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's FidoAppIdExtension: the values app.parcel.SwitchingCreator
 * kind 22 decodes.
 */
public final class FidoAppIdExtension {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(22);
    public final String text;

    public FidoAppIdExtension(String text) {
        this.text = text;
    }
}
