package menu;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.MenuItem;

import app.compat2.CompatHolder;

/**
 * Stand-in for the hover step AppCompat's CascadingMenuPopup posts when an item is hovered: it closes
 * the next cascading menu, then opens the hovered item's submenu when the item is enabled and has one.
 */
public final class MenuHoverRunnable implements Runnable {
    public final CompatHolder listener;
    public final CascadingMenuInfo next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;
    public final int kind;

    public MenuHoverRunnable(CompatHolder listener, CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu, int kind) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        MenuItem found = menu.findItem(item.id);
        if (found != null && found.isEnabled() && found.hasSubMenu()) {
            menu.performItemAction(found, 0);
        }
    }
}
