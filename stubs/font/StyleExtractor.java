package font;

/**
 * Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (private) under the name
 * app.compat2.CompatHolder uses: a candidate font's weight and italic flag.
 */
public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
