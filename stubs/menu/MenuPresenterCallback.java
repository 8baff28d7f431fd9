package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat's MenuPresenter.Callback over app.compat2.CompatHolder's menu type.
 */
public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
