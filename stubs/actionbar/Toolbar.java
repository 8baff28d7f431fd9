package actionbar;

import androidx.fragment.app.h0_2;

import java.util.concurrent.CopyOnWriteArrayList;

import menu.StringFlagPayload;

/**
 * Stand-in for the menu state AppCompat's Toolbar keeps package-private, under the names
 * app.compat2.CompatHolder reads: f0 = mMenuBuilderCallback, a = mMenuView, U = mMenuHostHelper.
 */
public class Toolbar {
    public StringFlagPayload f0;
    public ActionMenuView a;
    public final MenuHostHelper U = new MenuHostHelper();

    /** Stand-in for androidx.core's MenuHostHelper: c = its private list of menu providers. */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<h0_2> c = new CopyOnWriteArrayList<>();
    }
}
