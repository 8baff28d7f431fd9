package app.parcel;

/** Stand-in for play-services-fido's UnsupportedAttachmentException. */
public final class UnsupportedAttachmentException extends Exception {
    public UnsupportedAttachmentException(String value) {
        super("unknown value " + value);
    }
}
