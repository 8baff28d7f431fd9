package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for one of play-services-fido's authentication extensions: the values
 * app.fido.parcel.TypedParcelCreator type 17 decodes.
 */
public final class NestedPayloadD {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(17);
    public final zzgx first;
    public final zzgx second;
    public final zzgx third;
    public final int number;

    public NestedPayloadD(zzgx first, zzgx second, zzgx third, int number) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }
}
