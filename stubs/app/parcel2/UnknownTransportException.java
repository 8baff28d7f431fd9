package app.parcel2;

/** Stand-in for play-services-fido's u2f ProtocolVersion.UnsupportedProtocolException. */
public final class UnknownTransportException extends Exception {
    public UnknownTransportException(String value) {
        super("unknown value " + value);
    }
}
