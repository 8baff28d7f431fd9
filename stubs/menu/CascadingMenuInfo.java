package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo: the menu one cascading window shows.
 */
public final class CascadingMenuInfo {
    public MenuBuilder menu;
}
