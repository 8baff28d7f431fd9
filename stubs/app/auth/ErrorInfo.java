package app.auth;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 28 decodes.
 */
public final class ErrorInfo {
    public final String stringField1;
    public final String stringField2;
    public final String stringField4;
    public final String stringField6;
    public final boolean flagField5;

    public ErrorInfo(String stringField1, String stringField2, String stringField4, String stringField6, boolean flagField5) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.stringField4 = stringField4;
        this.stringField6 = stringField6;
        this.flagField5 = flagField5;
    }
}
