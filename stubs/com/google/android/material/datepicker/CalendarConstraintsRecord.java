package com.google.android.material.datepicker;

/**
 * Stand-in record for Material's CalendarConstraints (its constructor is not public): the values
 * app.parcel2.TypedParcelCreator type 14 decodes.
 */
public final class CalendarConstraintsRecord {
    public final MonthRecord start;
    public final MonthRecord end;
    public final CalendarConstraints.DateValidator validator;
    public final MonthRecord openAt;
    public final int firstDayOfWeek;

    public CalendarConstraintsRecord(MonthRecord start, MonthRecord end, CalendarConstraints.DateValidator validator, MonthRecord openAt, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
