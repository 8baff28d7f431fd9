package app.auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import bratetia.TypedParcelCreator;

import x4.ParcelWriter;

public final class BundleResult extends c6.ParcelableBase {
    public static final Parcelable.Creator<BundleResult> CREATOR = new TypedParcelCreator(10);
    public final int version;
    public final int code;
    public final Bundle extras;

    public BundleResult(int i, int i2, Bundle bundle) {
        this.version = i;
        this.code = i2;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeInt(parcel, 2, this.code);
        ParcelWriter.writeBundle(parcel, 3, this.extras, false);
        ParcelWriter.finishHeader(header, parcel);
    }
}
