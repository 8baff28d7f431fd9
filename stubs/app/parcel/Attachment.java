package app.parcel;

/** Stand-in for play-services-fido's Attachment: the values SwitchingCreator kind 1 reads by name. */
public enum Attachment {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public final String wireName;

    Attachment(String wireName) {
        this.wireName = wireName;
    }

    public static Attachment fromString(String value) throws UnsupportedAttachmentException {
        for (Attachment item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedAttachmentException(value);
    }
}
