package app.parcel;

/** Stand-in for play-services-fido's TokenBindingStatus: the values app.fido.parcel.TypedParcelCreator type 25 reads by name. */
public enum TokenBindingStatus {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    /**
     * toString here gives the constant name; the library's returns this string.
     */
    public final String wireName;

    TokenBindingStatus(String wireName) {
        this.wireName = wireName;
    }

    public static TokenBindingStatus parse(String value) throws UnsupportedTokenBindingStatusException {
        for (TokenBindingStatus item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedTokenBindingStatusException(value);
    }
}
