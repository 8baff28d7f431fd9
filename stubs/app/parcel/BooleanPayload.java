package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for a play-services-fido extension of one boolean: the values
 * app.parcel.SwitchingCreator kind 2 decodes.
 */
public final class BooleanPayload {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(2);
    public final boolean value;

    public BooleanPayload(boolean value) {
        this.value = value;
    }
}
