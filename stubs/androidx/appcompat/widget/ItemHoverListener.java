package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuItemImpl;

/**
 * Stand-in for AppCompat's MenuItemHoverListener under the name app.compat2.CompatHolder
 * implements: d = onItemHoverEnter, h = onItemHoverExit.
 */
public interface ItemHoverListener {
    void d(MenuBuilder menu, MenuItemImpl item);

    void h(MenuBuilder menu, MenuItem item);
}
