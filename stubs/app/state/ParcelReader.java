package app.state;

import android.os.Parcel;

/**
 * Stand-in for an AndroidX parcelable, which app.parcel2.TypedParcelCreator type 12
 * builds from a parcel. Which class it is, and so its layout, is not known in this tree: reading one fails.
 */
public final class ParcelReader {
    public ParcelReader(Parcel parcel) {
        throw new UnsupportedOperationException("the layout of ParcelReader is not known in this build");
    }
}
