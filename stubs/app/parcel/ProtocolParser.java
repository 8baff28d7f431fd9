package app.parcel;

/** Stand-in for play-services-fido's ResidentKeyRequirement under a renamed name: the values app.fido.parcel.TypedParcelCreator type 11 reads by name. */
public enum ProtocolParser {
    DISCOURAGED("discouraged"),
    PREFERRED("preferred"),
    REQUIRED("required");

    public final String wireName;

    ProtocolParser(String wireName) {
        this.wireName = wireName;
    }

    public static ProtocolParser parse(String value) throws ProtocolParseException {
        for (ProtocolParser item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new ProtocolParseException(value);
    }
}
