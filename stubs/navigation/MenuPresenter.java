package navigation;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's NavigationMenuPresenter as the merged copy reads it (its fields are not
 * public in the served class): the top inset, the header layout, whether it lies behind the status
 * bar, and the menu view.
 */
public final class MenuPresenter {
    public int topInset;
    public LinearLayout headerLayout;
    public boolean behindStatusBar;
    public View menuView;
}
