package app.parcel2;

import android.os.Parcelable;

import app.parcel.SwitchingCreator;

/**
 * Stand-in record for play-services-fido's u2f ChannelIdValue: the values app.parcel.SwitchingCreator
 * kind 24 decodes.
 */
public final class ChannelIdValue {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(24);
    public final String first;
    public final int value;
    public final String second;

    public ChannelIdValue(String first, int value, String second) {
        this.first = first;
        this.value = value;
        this.second = second;
    }
}
