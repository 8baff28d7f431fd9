/*
 * CREATOR is TypedParcelCreator type 4; the constructor stores its four arguments as given.
 */
package app.settings;

import android.os.Parcelable;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in record for play-services-measurement's event parcel: the values
 * app.parcel2.TypedParcelCreator type 4 decodes.
 */
public final class TokenInfo {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(4);
    public final String stringField2;
    public final BundleWrapper bundleField3;
    public final String stringField4;
    public final long longField5;

    public TokenInfo(String stringField2, BundleWrapper bundleField3, String stringField4, long longField5) {
        this.stringField2 = stringField2;
        this.bundleField3 = bundleField3;
        this.stringField4 = stringField4;
        this.longField5 = longField5;
    }
}
