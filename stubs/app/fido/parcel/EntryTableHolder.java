package app.fido.parcel;

/**
 * Stand-in record for play-services-base's ConverterWrapper: the values bratetia.TypedParcelCreator type
 * 28 decodes.
 */
public final class EntryTableHolder {
    public final int value;
    public final EntryTable table;

    public EntryTableHolder(int value, EntryTable table) {
        this.value = value;
        this.table = table;
    }
}
