package app.parcel2;

/** Stand-in for play-services-fido's u2f protocol version's UnsupportedProtocolException. */
public final class UnsupportedProtocolException extends Exception {
    public UnsupportedProtocolException(String value) {
        super("unknown value " + value);
    }
}
