package app.insets;

import android.view.View;

/**
 * Stand-in for AndroidX core's OnApplyWindowInsetsListener under this name.
 */
public interface InsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
