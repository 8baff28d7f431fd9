package app.parcel;

/** Stand-in for play-services-fido's UnsupportedResidentKeyRequirementException. */
public final class ProtocolParseException extends Exception {
    public ProtocolParseException(String value) {
        super("unknown value " + value);
    }
}
