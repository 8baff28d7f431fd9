package app.parcel2;

/** Stand-in for play-services-fido's u2f protocol version enum: the values app.parcel.SwitchingCreator kind 26 reads by name. */
public enum U2fProtocolVersion {
    UNKNOWN("UNKNOWN"),
    V1("U2F_V1"),
    V2("U2F_V2");

    public final String wireName;

    U2fProtocolVersion(String wireName) {
        this.wireName = wireName;
    }

    public static U2fProtocolVersion fromString(String value) throws UnsupportedProtocolException {
        for (U2fProtocolVersion item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedProtocolException(value);
    }
}
