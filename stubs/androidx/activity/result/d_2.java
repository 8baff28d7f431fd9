package androidx.activity.result;

import android.graphics.Typeface;

import n1.TextWeight;

/**
 * Stand-in for Compose ui-text's getAndroidTypefaceStyle(FontWeight, FontStyle) under the obfuscated
 * name app.compat.DialogConfig calls (the library's form is not callable from Java): the Typeface
 * style for a weight (bold from 600) and a style (1 = italic).
 */
public final class d_2 {
    private d_2() {
    }

    public static int Z(TextWeight weight, int style) {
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
