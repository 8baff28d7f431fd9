package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in for Material's DateValidatorPointForward (its constructor is not public): the point in time
 * app.parcel2.TypedParcelCreator type 15 reads and writeToParcel writes.
 */
public final class e_2 implements b_2 {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(15);
    public final long point;

    public e_2(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
