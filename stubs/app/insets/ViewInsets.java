package app.insets;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in for AndroidX core's ViewCompat inset calls under this name; it hands on to ViewCompat.
 */
public final class ViewInsets {
    private ViewInsets() {
    }

    public static WindowInsetsData applyToView(View view, WindowInsetsData insets) {
        return new WindowInsetsData(ViewCompat.onApplyWindowInsets(view, insets.impl));
    }

    public static WindowInsetsData dispatchToView(View view, WindowInsetsData insets) {
        return new WindowInsetsData(ViewCompat.dispatchApplyWindowInsets(view, insets.impl));
    }
}
