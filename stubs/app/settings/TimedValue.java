package app.settings;

/**
 * Stand-in record for a library parcel: a keyed value with its time, as
 * app.parcel2.TypedParcelCreator type 5 decodes it (app.core2.TaggedHolder puts key and value in a
 * sparse array).
 */
public final class TimedValue {
    public final String value;
    public final long time;
    public final int key;

    public TimedValue(String value, long time, int key) {
        this.value = value;
        this.time = time;
        this.key = key;
    }
}
