package actionbar;

import androidx.appcompat.widget.ActionMenuPresenterState;

/**
 * Stand-in for AppCompat's ActionMenuView's private presenter (mPresenter), under the name
 * app.compat2.CompatHolder reads.
 */
public class ActionMenuView {
    public ActionMenuPresenterState H;
}
