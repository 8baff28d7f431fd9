package app.settings;

import android.os.Bundle;
import android.os.Parcelable;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in record for play-services-measurement's event params: the values
 * app.parcel2.TypedParcelCreator type 3 decodes.
 */
public final class BundleWrapper {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(3);
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
