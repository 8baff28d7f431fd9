package viewcompat;

import android.view.View;

/**
 * Stand-in for androidx.core's OnApplyWindowInsetsListener over app.compat2.CompatHolder's insets type.
 */
public interface InsetsCompatListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
