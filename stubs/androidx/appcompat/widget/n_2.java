package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuPopupHelper;

import menu.ContainerUriPayload;
import menu.MenuPresenterCallback;

/**
 * Stand-in for AppCompat's ActionMenuPresenter's private state under the names app.compat2.CompatHolder
 * uses: e = mCallback, c = mMenu, M = mOpenSubMenuId, g() = isOverflowMenuShowing (its overflow popup).
 */
public class n_2 {
    public MenuPresenterCallback e;
    public ContainerUriPayload c;
    public int M;
    public MenuPopupHelper overflowPopup;

    public boolean g() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
