package text;

/**
 * The string concatenations the app's queries, addresses and messages are built with: each joins
 * its parts in order, a value as String.valueOf gives it.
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

    public static String join(CharSequence first, Object value, String last) {
        return first.toString() + value + last;
    }

    // a builder holding the three parts, for the caller to go on appending
    public static StringBuilder newBuilder(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    // appends the last two parts to what the caller has built and gives the whole string
    public static String finish(StringBuilder builder, Object value, String last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    // appends two name/value pairs to the builder
    public static void appendPairs(StringBuilder builder, String firstName, Object firstValue, String secondName, Object secondValue) {
        builder.append(firstName);
        builder.append(firstValue);
        builder.append(secondName);
        builder.append(secondValue);
    }

    // the null check of an enum parameter passed as an int (0 is null)
    public static void requireValue(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
