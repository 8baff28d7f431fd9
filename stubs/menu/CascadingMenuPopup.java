package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppCompat's CascadingMenuPopup's private state that app.compat2.CompatHolder reads:
 * handler = mSubMenuHoverHandler, showingMenus = mShowingMenus.
 */
public final class CascadingMenuPopup {
    public Handler handler;
    public final List<CascadingMenuInfo> showingMenus = new ArrayList<>();
}
