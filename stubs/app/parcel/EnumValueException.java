package app.parcel;

/** Stand-in for play-services-fido's ErrorCode.UnsupportedErrorCodeException. */
public final class EnumValueException extends Exception {
    public EnumValueException(int code) {
        super("unknown error code " + code);
    }
}
