package actionbar;

import androidx.fragment.app.FragmentMenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for the menu state AppCompat's Toolbar keeps package-private, under the names
 * app.compat2.CompatHolder reads: f0 = mMenuBuilderCallback, a = mMenuView, U = mMenuHostHelper.
 */
public class Toolbar {
    public MenuBuilder.Callback f0;
    public ActionMenuView a;
    public final MenuHostHelper U = new MenuHostHelper();

    /** Stand-in for androidx.core's MenuHostHelper: c = its private list of menu providers. */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<FragmentMenuProvider> c = new CopyOnWriteArrayList<>();
    }
}
