package app.entry;

import android.os.Parcel;

/**
 * Stand-in for an AndroidX parcelable, which app.parcel2.TypedParcelCreator type 13
 * builds from a parcel. Which class it is, and so its layout, is not known in this tree: reading one fails.
 */
public final class ParcelEntry {
    public ParcelEntry(Parcel parcel) {
        throw new UnsupportedOperationException("the layout of ParcelEntry is not known in this build");
    }
}
