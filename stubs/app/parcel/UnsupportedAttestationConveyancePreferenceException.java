package app.parcel;

/** Stand-in for play-services-fido's UnsupportedAttestationConveyancePreferenceException. */
public final class UnsupportedAttestationConveyancePreferenceException extends Exception {
    public UnsupportedAttestationConveyancePreferenceException(String value) {
        super("unknown value " + value);
    }
}
