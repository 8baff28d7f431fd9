package app.parcel;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in record for play-services-fido's UvmEntries: the values app.parcel.SwitchingCreator kind 4
 * decodes.
 */
public final class UvmEntries {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(4);
    public final ArrayList entries;

    public UvmEntries(ArrayList entries) {
        this.entries = entries;
    }
}
