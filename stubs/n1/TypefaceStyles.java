package n1;

import android.graphics.Typeface;

/**
 * Stand-in for Compose ui-text's getAndroidTypefaceStyle(FontWeight, FontStyle) as
 * app.compat.CompatRoles calls it (the library's form is not callable from Java): the Typeface
 * style for a weight (bold from 600) and a style (1 = italic).
 */
public final class TypefaceStyles {
    private TypefaceStyles() {
    }

    public static int getAndroidTypefaceStyle(TextWeight weight, int style) {
        boolean bold = weight.weight >= 600;
        boolean italic = style == 1;
        if (bold && italic) {
            return Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return Typeface.BOLD;
        }
        return italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
