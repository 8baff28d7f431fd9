package app.auth;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 27 decodes.
 */
public final class NamedValue {
    public final String stringField1;
    public final String stringField2;

    public NamedValue(String stringField1, String stringField2) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
    }
}
