package app.parcel;

/** Stand-in for play-services-fido's COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException. */
public final class UnsupportedAlgorithmIdentifierException extends Exception {
    public UnsupportedAlgorithmIdentifierException(Integer code) {
        super("unknown algorithm " + code);
    }
}
