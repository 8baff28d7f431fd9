package app.transport;

/** Stand-in for play-services-fido's Transport.UnsupportedTransportException. */
public final class TransportParseException extends Exception {
    public TransportParseException(String value) {
        super("unknown value " + value);
    }
}
