/*
 * Its CREATOR is TypedParcelCreator type 6; the constructor stores all eight arguments unchanged
 * in final fields.
 */
package app.settings;

import android.os.Parcelable;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in record for play-services-measurement's user attribute parcel: the values
 * app.parcel2.TypedParcelCreator type 6 decodes.
 */
public final class MeasurementInfo {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(6);
    public final int intField1;
    public final String stringField2;
    public final long longField3;
    public final Long longField4;
    public final Float floatField5;
    public final String stringField6;
    public final String stringField7;
    public final Double doubleField8;

    public MeasurementInfo(int intField1, String stringField2, long longField3, Long longField4, Float floatField5, String stringField6, String stringField7, Double doubleField8) {
        this.intField1 = intField1;
        this.stringField2 = stringField2;
        this.longField3 = longField3;
        this.longField4 = longField4;
        this.floatField5 = floatField5;
        this.stringField6 = stringField6;
        this.stringField7 = stringField7;
        this.doubleField8 = doubleField8;
    }
}
