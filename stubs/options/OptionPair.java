package options;

/** Stand-in for the pair of values an unidentified library's options (app.core2.TaggedHolder kind 11) take. */
public final class OptionPair {
    public static final OptionPair DEFAULT = new OptionPair(null, null);
    public final Object first;
    public final Object second;

    public OptionPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
