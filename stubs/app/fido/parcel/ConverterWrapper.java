package app.fido.parcel;

/**
 * Stand-in record for play-services-base's ConverterWrapper: the values bratetia.TypedParcelCreator type
 * 28 decodes.
 */
public final class ConverterWrapper {
    public final int value;
    public final StringToIntConverter table;

    public ConverterWrapper(int value, StringToIntConverter table) {
        this.value = value;
        this.table = table;
    }
}
