package app.parcel;

/** Stand-in for play-services-fido's UnsupportedAttachmentException. */
public final class DecodeException extends Exception {
    public DecodeException(String value) {
        super("unknown value " + value);
    }
}
