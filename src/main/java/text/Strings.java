package text;

/**
 * The compiled string templates' builder endings: each appends the last parts and gives the string.
 */
public final class Strings {

    private Strings() {
    }

    public static String appendAndClose(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String concat(String text, long value) {
        return text + value;
    }
}
