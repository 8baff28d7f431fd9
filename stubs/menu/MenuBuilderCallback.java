package menu;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.MenuItem;

/**
 * Stand-in for AppCompat's MenuBuilder.Callback over app.compat2.CompatHolder's menu type.
 */
public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
