package app.parcel;

/**
 * Stand-in for play-services-fido's COSEAlgorithmIdentifier: the COSE algorithm
 * codes SwitchingCreator kind 17 reads.
 */
public enum COSEAlgorithmIdentifier {
    ES256(-7),
    EDDSA(-8),
    ES384(-35),
    ES512(-36),
    PS256(-37),
    PS384(-38),
    PS512(-39),
    RS256(-257),
    RS384(-258),
    RS512(-259),
    RS1(-65535);

    public final int code;

    COSEAlgorithmIdentifier(int code) {
        this.code = code;
    }

    public static COSEAlgorithmIdentifier fromCode(Integer code) throws UnsupportedAlgorithmIdentifierException {
        for (COSEAlgorithmIdentifier item : values()) {
            if (code != null && item.code == code) {
                return item;
            }
        }
        throw new UnsupportedAlgorithmIdentifierException(code);
    }
}
