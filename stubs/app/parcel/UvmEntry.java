package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's UvmEntry: the values app.parcel.SwitchingCreator kind 5
 * decodes.
 */
public final class UvmEntry {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(5);
    public final int first;
    public final short second;
    public final short third;

    public UvmEntry(int first, short second, short third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
