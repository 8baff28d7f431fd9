package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuPopupHelper;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for AppCompat's ActionMenuPresenter's private state under the names app.compat2.CompatHolder
 * uses: e = mCallback, c = mMenu, M = mOpenSubMenuId, g() = isOverflowMenuShowing (its overflow popup).
 */
public class ActionMenuPresenterState {
    public MenuPresenter.Callback e;
    public MenuBuilder c;
    public int M;
    public MenuPopupHelper overflowPopup;

    public boolean g() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
