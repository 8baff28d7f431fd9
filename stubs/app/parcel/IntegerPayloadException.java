package app.parcel;

/** Stand-in for play-services-fido's COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException. */
public final class IntegerPayloadException extends Exception {
    public IntegerPayloadException(Integer code) {
        super("unknown algorithm " + code);
    }
}
