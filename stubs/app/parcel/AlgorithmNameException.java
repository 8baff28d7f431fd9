package app.parcel;

/** Stand-in for play-services-fido's UnsupportedTokenBindingStatusException. */
public final class AlgorithmNameException extends Exception {
    public AlgorithmNameException(String value) {
        super("unknown value " + value);
    }
}
