package app.parcel;

/** Stand-in for play-services-fido's UnsupportedTokenBindingStatusException. */
public final class UnsupportedTokenBindingStatusException extends Exception {
    public UnsupportedTokenBindingStatusException(String value) {
        super("unknown value " + value);
    }
}
