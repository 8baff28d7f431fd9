/*
 * A plain record with no CREATOR, and not Parcelable, unlike the measurement library's app
 * metadata parcel.
 */
package app.settings;

import java.util.ArrayList;

/**
 * Stand-in record for play-services-measurement's app metadata parcel: the values
 * app.parcel2.TypedParcelCreator type 7 decodes.
 */
public final class ConfigRecord {
    public final String stringField2;
    public final String stringField3;
    public final String stringField4;
    public final String stringField5;
    public final long longField6;
    public final long longField7;
    public final String stringField8;
    public final boolean flagField9;
    public final boolean flagField10;
    public final long longField11;
    public final String stringField12;
    public final long longField13;
    public final long longField14;
    public final int intField15;
    public final boolean flagField16;
    public final boolean flagField18;
    public final String stringField19;
    public final Boolean flagField21;
    public final long longField22;
    public final ArrayList listField23;
    public final String stringField24;
    public final String stringField25;
    public final String stringField26;
    public final String stringField27;
    public final boolean flagField28;
    public final long longField29;
    public final int intField30;
    public final String stringField31;
    public final int intField32;
    public final long longField34;
    public final String stringField35;
    public final String stringField36;

    public ConfigRecord(String stringField2, String stringField3, String stringField4, String stringField5, long longField6, long longField7, String stringField8, boolean flagField9, boolean flagField10, long longField11, String stringField12, long longField13, long longField14, int intField15, boolean flagField16, boolean flagField18, String stringField19, Boolean flagField21, long longField22, ArrayList listField23, String stringField24, String stringField25, String stringField26, String stringField27, boolean flagField28, long longField29, int intField30, String stringField31, int intField32, long longField34, String stringField35, String stringField36) {
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.longField6 = longField6;
        this.longField7 = longField7;
        this.stringField8 = stringField8;
        this.flagField9 = flagField9;
        this.flagField10 = flagField10;
        this.longField11 = longField11;
        this.stringField12 = stringField12;
        this.longField13 = longField13;
        this.longField14 = longField14;
        this.intField15 = intField15;
        this.flagField16 = flagField16;
        this.flagField18 = flagField18;
        this.stringField19 = stringField19;
        this.flagField21 = flagField21;
        this.longField22 = longField22;
        this.listField23 = listField23;
        this.stringField24 = stringField24;
        this.stringField25 = stringField25;
        this.stringField26 = stringField26;
        this.stringField27 = stringField27;
        this.flagField28 = flagField28;
        this.longField29 = longField29;
        this.intField30 = intField30;
        this.stringField31 = stringField31;
        this.intField32 = intField32;
        this.longField34 = longField34;
        this.stringField35 = stringField35;
        this.stringField36 = stringField36;
    }
}
