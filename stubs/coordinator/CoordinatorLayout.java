package coordinator;

import android.content.Context;

import viewcompat.InsetsCompat;

/**
 * Stand-in for CoordinatorLayout's private insets state, under the names app.compat2.CompatHolder
 * reads and writes: B = mLastInsets, C = mDrawStatusBarBackground. The layout itself is the real one.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public InsetsCompat B;
    public boolean C;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
