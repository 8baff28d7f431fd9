package text;

/**
 * The compiled string concatenations' builder endings: appends the last parts and gives the string.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
