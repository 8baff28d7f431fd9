package com.google.android.material.timepicker;

import android.os.Parcel;

/**
 * Stand-in record for Material's TimeModel (its parcel constructor is not public): the hour, minute,
 * selection and format app.parcel2.TypedParcelCreator type 17 reads, in that order.
 */
public final class TimeModelRecord {
    public final int hour;
    public final int minute;
    public final int selection;
    public final int format;

    public TimeModelRecord(Parcel parcel) {
        this.hour = parcel.readInt();
        this.minute = parcel.readInt();
        this.selection = parcel.readInt();
        this.format = parcel.readInt();
    }
}
