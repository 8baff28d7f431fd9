package app.parcel2;

/** Stand-in for play-services-fido's u2f ProtocolVersion under a renamed name: the values app.parcel.SwitchingCreator kind 26 reads by name. */
public enum TransportHolder {
    UNKNOWN("UNKNOWN"),
    V1("U2F_V1"),
    V2("U2F_V2");

    public final String wireName;

    TransportHolder(String wireName) {
        this.wireName = wireName;
    }

    public static TransportHolder fromString(String value) throws UnsupportedProtocolException {
        for (TransportHolder item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedProtocolException(value);
    }
}
