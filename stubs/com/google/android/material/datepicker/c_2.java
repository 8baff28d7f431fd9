package com.google.android.material.datepicker;

/**
 * Stand-in record for Material's CalendarConstraints (its constructor is not public): the values
 * app.parcel2.TypedParcelCreator type 14 decodes.
 */
public final class c_2 {
    public final q_2 start;
    public final q_2 end;
    public final CalendarConstraints.DateValidator validator;
    public final q_2 openAt;
    public final int firstDayOfWeek;

    public c_2(q_2 start, q_2 end, CalendarConstraints.DateValidator validator, q_2 openAt, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
