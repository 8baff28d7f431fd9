package res;

import ke.co.myfuture.R;

/**
 * Stand-in for AppCompat's R.styleable.AppCompatTextView in the library's own order, which the index
 * app.core2.TaggedHolder reads (14, emojiCompatEnabled) assumes; this build's R sorts by id instead.
 */
public final class StyleableArrays {
    public static final int[] editText = {
        android.R.attr.textAppearance, R.attr.autoSizeMaxTextSize, R.attr.autoSizeMinTextSize,
        R.attr.autoSizePresetSizes, R.attr.autoSizeStepGranularity, R.attr.autoSizeTextType,
        R.attr.drawableBottomCompat, R.attr.drawableEndCompat, R.attr.drawableLeftCompat,
        R.attr.drawableRightCompat, R.attr.drawableStartCompat, R.attr.drawableTint, R.attr.drawableTintMode,
        R.attr.drawableTopCompat, R.attr.emojiCompatEnabled, R.attr.firstBaselineToTopHeight, R.attr.fontFamily,
        R.attr.fontVariationSettings, R.attr.lastBaselineToBottomHeight, R.attr.lineHeight, R.attr.textAllCaps,
        R.attr.textLocale
    };

    private StyleableArrays() {
    }
}
