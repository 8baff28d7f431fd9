package app.parcel;

/** Stand-in for play-services-fido's Attachment under a renamed name: the values SwitchingCreator kind 1 reads by name. */
public enum PassageRepository {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public final String wireName;

    PassageRepository(String wireName) {
        this.wireName = wireName;
    }

    public static PassageRepository fromString(String value) throws UnsupportedAttachmentException {
        for (PassageRepository item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedAttachmentException(value);
    }
}
