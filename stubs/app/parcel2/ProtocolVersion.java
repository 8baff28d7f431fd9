package app.parcel2;

/**
 * Stand-in for play-services-fido's u2f ChannelIdValue.ChannelIdValueType under a renamed name: the
 * codes app.parcel.SwitchingCreator kind 23 reads.
 */
public enum ProtocolVersion {
    ABSENT(0),
    STRING(1),
    OBJECT(2);

    public final int code;

    ProtocolVersion(int code) {
        this.code = code;
    }
}
