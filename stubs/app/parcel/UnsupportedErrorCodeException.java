package app.parcel;

/** Stand-in for play-services-fido's ErrorCode.UnsupportedErrorCodeException. */
public final class UnsupportedErrorCodeException extends Exception {
    public UnsupportedErrorCodeException(int code) {
        super("unknown error code " + code);
    }
}
