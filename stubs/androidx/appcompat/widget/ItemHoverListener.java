package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuItemImpl;

/**
 * Stand-in for AppCompat's MenuItemHoverListener over app.compat2.CompatHolder's menu item type, as
 * CompatHolder implements it.
 */
public interface ItemHoverListener {
    void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}
