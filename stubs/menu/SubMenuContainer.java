package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat's SubMenuBuilder under the name app.compat2.CompatHolder uses: item is its
 * private mItem, and its root menu is its parent's.
 */
public class SubMenuContainer extends MenuBuilder {
    public final MenuBuilder parent;
    public final MenuItemImpl item;

    public SubMenuContainer(Context context, MenuBuilder parent, MenuItemImpl item) {
        super(context);
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent.getRootMenu();
    }
}
