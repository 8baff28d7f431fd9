package app.parcel;

/** Stand-in for play-services-fido's PublicKeyCredentialType: the values app.fido.parcel.TypedParcelCreator type 27 reads by name. */
public enum PublicKeyCredentialType {
    PUBLIC_KEY("public-key");

    /**
     * toString here gives the constant name; the library's returns this string.
     */
    public final String wireName;

    PublicKeyCredentialType(String wireName) {
        this.wireName = wireName;
    }

    public static PublicKeyCredentialType parse(String value) throws UnsupportedPublicKeyCredTypeException {
        for (PublicKeyCredentialType item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedPublicKeyCredTypeException(value);
    }
}
