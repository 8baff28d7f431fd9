package support;

/**
 * The compiled string concatenations' builder endings: appends the last parts and gives the string.
 */
public final class SqlFormat {

    private SqlFormat() {
    }

    public static String format(StringBuilder builder, long value, String last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
