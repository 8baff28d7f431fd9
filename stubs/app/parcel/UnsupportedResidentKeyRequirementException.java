package app.parcel;

/** Stand-in for play-services-fido's UnsupportedResidentKeyRequirementException. */
public final class UnsupportedResidentKeyRequirementException extends Exception {
    public UnsupportedResidentKeyRequirementException(String value) {
        super("unknown value " + value);
    }
}
