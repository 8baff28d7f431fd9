package app.parcel;

/** Stand-in for play-services-fido's UnsupportedPublicKeyCredTypeException. */
public final class IdentifierException extends Exception {
    public IdentifierException(String value) {
        super("unknown value " + value);
    }
}
