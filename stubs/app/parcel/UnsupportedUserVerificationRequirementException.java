package app.parcel;

/** Stand-in for play-services-fido's UnsupportedUserVerificationRequirementException. */
public final class UnsupportedUserVerificationRequirementException extends Exception {
    public UnsupportedUserVerificationRequirementException(String value) {
        super("unknown value " + value);
    }
}
