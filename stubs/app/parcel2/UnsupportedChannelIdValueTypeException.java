package app.parcel2;

/** Stand-in for play-services-fido's u2f ChannelIdValue.UnsupportedChannelIdValueTypeException. */
public final class UnsupportedChannelIdValueTypeException extends Exception {
    public UnsupportedChannelIdValueTypeException(int code) {
        super("unknown channel id type " + code);
    }
}
