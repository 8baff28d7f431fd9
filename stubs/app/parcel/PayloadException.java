package app.parcel;

/** Stand-in for play-services-fido's UnsupportedAttestationConveyancePreferenceException. */
public final class PayloadException extends Exception {
    public PayloadException(String value) {
        super("unknown value " + value);
    }
}
