package app.enums;

/**
 * The hash of an enum value the compiler turned into an int (1 + its ordinal; 0 for null).
 */
public final class EnumHashes {

    private EnumHashes() {
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
