package app.settings;

import android.os.Bundle;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 2 decodes.
 */
public final class ExtrasWrapper {
    public final Bundle bundle;

    public ExtrasWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
