package actionbar;

import android.view.Window;

/**
 * Stand-in for AppCompat's package-private ToolbarActionBar: its decor toolbar (ToolbarWidgetWrapper,
 * whose private mToolbar is toolbar) and the window callback it reports panel changes to.
 */
public final class ToolbarActionBarCompat {
    public DecorToolbar decorToolbar;
    public Window.Callback windowCallback;

    public static final class DecorToolbar {
        public Toolbar toolbar;
    }
}
