package text;

/**
 * The string concatenations of the compiled Kotlin string templates: each joins its parts in
 * order, a value as String.valueOf gives it.
 */
public final class StringFormat {

    private StringFormat() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    public static String concatInt(String first, int second) {
        return first + second;
    }

    public static String format(String first, Object second) {
        return first + second;
    }

    public static String format(String first, Object second, String third) {
        return first + second + third;
    }

    public static String append(String first, Object second) {
        return first + second;
    }

    public static String appendString(String first, Object second) {
        return first + second;
    }

    public static String keyValue(String key, Object value) {
        return key + value;
    }

    public static String formatKeyValue(String key, Object value) {
        return key + value;
    }

    public static String surround(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    // a builder holding the three parts, for the caller to go on appending
    public static StringBuilder builderOfAll(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    // the null check of an enum parameter the compiler turned into an int (0 is null)
    public static void requireValue(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    // appends two name/value pairs to the builder
    public static void appendPairs(StringBuilder builder, String firstName, Object firstValue, String secondName, Object secondValue) {
        builder.append(firstName);
        builder.append(firstValue);
        builder.append(secondName);
        builder.append(secondValue);
    }
}
