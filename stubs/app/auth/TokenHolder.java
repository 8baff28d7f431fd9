package app.auth;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 26 decodes.
 */
public final class TokenHolder {
    public final String stringField1;

    public TokenHolder(String stringField1) {
        this.stringField1 = stringField1;
    }
}
