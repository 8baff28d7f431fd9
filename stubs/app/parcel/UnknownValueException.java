package app.parcel;

/** Stand-in for play-services-fido's UnsupportedUserVerificationRequirementException. */
public final class UnknownValueException extends Exception {
    public UnknownValueException(String value) {
        super("unknown value " + value);
    }
}
