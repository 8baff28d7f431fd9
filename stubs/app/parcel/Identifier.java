package app.parcel;

/** Stand-in for play-services-fido's PublicKeyCredentialType under a renamed name: the values app.fido.parcel.TypedParcelCreator type 27 reads by name. */
public enum Identifier {
    PUBLIC_KEY("public-key");

    public final String wireName;

    Identifier(String wireName) {
        this.wireName = wireName;
    }

    public static Identifier parse(String value) throws IdentifierException {
        for (Identifier item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new IdentifierException(value);
    }
}
