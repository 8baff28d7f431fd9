package app.parcel;

/** Stand-in for play-services-fido's TokenBindingStatus under a renamed name: the values app.fido.parcel.TypedParcelCreator type 25 reads by name. */
public enum AlgorithmName {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    public final String wireName;

    AlgorithmName(String wireName) {
        this.wireName = wireName;
    }

    public static AlgorithmName parse(String value) throws AlgorithmNameException {
        for (AlgorithmName item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new AlgorithmNameException(value);
    }
}
