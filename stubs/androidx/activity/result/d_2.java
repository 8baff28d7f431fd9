package androidx.activity.result;

import android.graphics.Typeface;

import n1.TextWeight;

/**
 * Stand-in for Compose ui-text's getAndroidTypefaceStyle(FontWeight, FontStyle) under the obfuscated
 * name app.compat.DialogConfig calls (the library's form is not callable from Java): the Typeface
 * style for a weight (bold from 600) and a style (1 = italic).
 * Also stands in for appcompat-resources' AnimatedStateListDrawableCompat.Transition, the base of the
 * animation/ copies: K0 starts, L0 stops, F0 reverses (by default nothing to reverse) and w tells
 * whether it can reverse.
 */
public abstract class d_2 {
    private d_2() {
    }

    public d_2(int kind) {
    }

    public abstract void K0();

    public abstract void L0();

    public void F0() {
    }

    public boolean w() {
        return false;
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
