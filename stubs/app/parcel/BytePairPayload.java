package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for a play-services-fido extension output of two byte strings: the values
 * app.parcel.SwitchingCreator kind 9 decodes.
 */
public final class BytePairPayload {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(9);
    public final zzgx first;
    public final zzgx second;

    public BytePairPayload(zzgx first, zzgx second) {
        this.first = first;
        this.second = second;
    }
}
