package viewcompat;

import android.view.View;

/**
 * Stand-in for AndroidX core's OnApplyWindowInsetsListener under the merged copy's name.
 */
public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
