package app.parcel;

/** Stand-in for play-services-fido's AttestationConveyancePreference: the values SwitchingCreator kind 3 reads by name. */
public enum AttestationConveyancePreference {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct");

    public final String wireName;

    AttestationConveyancePreference(String wireName) {
        this.wireName = wireName;
    }

    public static AttestationConveyancePreference fromString(String value) throws UnsupportedAttestationConveyancePreferenceException {
        for (AttestationConveyancePreference item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedAttestationConveyancePreferenceException(value);
    }
}
