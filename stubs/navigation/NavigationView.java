package navigation;

import android.content.Context;

/**
 * Stand-in for Material's NavigationView as the merged copy reads it (its presenter is private in
 * the served class, with no getter): a scrim-insets layout with its menu presenter.
 */
public class NavigationView extends InsetFrameLayout {
    public MenuPresenter w;

    public NavigationView(Context context) {
        super(context);
    }
}
