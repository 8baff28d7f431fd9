package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for a play-services-fido extension output of a flag and a byte string: the values
 * app.parcel.SwitchingCreator kind 10 decodes.
 */
public final class ByteFlagPayload {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(10);
    public final boolean flag;
    public final zzgx bytes;

    public ByteFlagPayload(boolean flag, zzgx bytes) {
        this.flag = flag;
        this.bytes = bytes;
    }
}
