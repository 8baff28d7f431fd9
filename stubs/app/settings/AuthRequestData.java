package app.settings;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 1 decodes.
 */
public final class AuthRequestData {
    public final String stringField2;
    public final String stringField3;
    public final MeasurementInfo measurementField4;
    public final long longField5;
    public final boolean flagField6;
    public final String stringField7;
    public final TokenInfo tokenField8;
    public final long longField9;
    public final TokenInfo tokenField10;
    public final long longField11;
    public final TokenInfo tokenField12;

    public AuthRequestData(String stringField2, String stringField3, MeasurementInfo measurementField4, long longField5, boolean flagField6, String stringField7, TokenInfo tokenField8, long longField9, TokenInfo tokenField10, long longField11, TokenInfo tokenField12) {
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.measurementField4 = measurementField4;
        this.longField5 = longField5;
        this.flagField6 = flagField6;
        this.stringField7 = stringField7;
        this.tokenField8 = tokenField8;
        this.longField9 = longField9;
        this.tokenField10 = tokenField10;
        this.longField11 = longField11;
        this.tokenField12 = tokenField12;
    }
}
