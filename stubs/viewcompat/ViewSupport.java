package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX core's ViewCompat under the merged copy's name: the insets listeners set on
 * views, and dispatching insets to a view's listener.
 */
public final class ViewSupport {
    public static final WeakHashMap<View, InsetsListener> views = new WeakHashMap<>();

    private ViewSupport() {
    }

    public static WindowInsetsWrapper dispatchInsets(View view, WindowInsetsWrapper insets) {
        InsetsListener listener = views.get(view);
        return listener == null ? insets : listener.onApplyInsets(view, insets);
    }
}
