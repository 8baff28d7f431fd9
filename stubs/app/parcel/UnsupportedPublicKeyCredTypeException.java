package app.parcel;

/** Stand-in for play-services-fido's UnsupportedPublicKeyCredTypeException. */
public final class UnsupportedPublicKeyCredTypeException extends Exception {
    public UnsupportedPublicKeyCredTypeException(String value) {
        super("unknown value " + value);
    }
}
