package app.parcel2;

/**
 * Stand-in for play-services-fido's u2f ChannelIdValue.ChannelIdValueType: the
 * codes app.parcel.SwitchingCreator kind 23 reads.
 */
public enum ChannelIdValueType {
    ABSENT(0),
    STRING(1),
    OBJECT(2);

    public final int code;

    ChannelIdValueType(int code) {
        this.code = code;
    }
}
