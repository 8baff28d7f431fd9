package app.core2;

/** Stand-in for WorkManager's Preference entity (a key and its long value) under the name TaggedHolder uses. */
public final class DecodeException {
    public final String key;
    public final Long value;

    public DecodeException(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
