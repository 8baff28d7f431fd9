package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for a play-services-fido extension whose one boolean the creator drops: the values
 * app.parcel.SwitchingCreator kind 20 decodes.
 */
public final class EmptyPayload {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(20);

    public EmptyPayload() {
    }
}
