package format;

/**
 * The concatenations that build the app's query and URL strings: each joins its parts in order,
 * a value as String.valueOf gives it.
 */
public final class SqlFormat {

    private SqlFormat() {
    }

    public static String append(String first, Object value) {
        return first + value;
    }

    public static String concat(String first, Object value) {
        return first + value;
    }

    public static String concatLong(String first, Object value) {
        return first + value;
    }

    public static String appendLong(String first, Object value) {
        return first + value;
    }

    public static String format(String first, Object value) {
        return first + value;
    }

    public static String buildUrl(String first, Object value) {
        return first + value;
    }

    public static String bindLong(String first, Object value, String last) {
        return first + value + last;
    }

    public static String formatBetween(String first, Object value, String last) {
        return first + value + last;
    }

    // a builder holding the three parts, for the caller to go on appending
    public static StringBuilder newBuilder(String first, Object value, String last) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(value);
        builder.append(last);
        return builder;
    }

    public static StringBuilder bindLongBuilder(String first, Object value, String last) {
        return newBuilder(first, value, last);
    }

    // appends the last two parts to what the caller has built and gives the whole string
    public static String finish(StringBuilder builder, Object value, String last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String bindLongString(StringBuilder builder, Object value, String last) {
        return finish(builder, value, last);
    }

    public static String build(StringBuilder builder, Object value, String last) {
        return finish(builder, value, last);
    }

    public static String format(StringBuilder builder, Object value, String last) {
        return finish(builder, value, last);
    }

    public static String join(CharSequence first, Object value, String last) {
        return first.toString() + value + last;
    }
}
