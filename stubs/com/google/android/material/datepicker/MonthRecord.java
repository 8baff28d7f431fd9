package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in for Material's datepicker Month (its constructor and factory are not public): a year and a
 * month, as app.parcel2.TypedParcelCreator type 16 reads and writeToParcel writes them.
 */
public final class MonthRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(16);
    public final int year;
    public final int month;

    private MonthRecord(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static MonthRecord a(int year, int month) {
        return new MonthRecord(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
