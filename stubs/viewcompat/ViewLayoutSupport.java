package viewcompat;

import android.view.View;

/**
 * Stand-in for AndroidX core's ViewCompat layout-direction call under the merged copy's name.
 */
public final class ViewLayoutSupport {

    private ViewLayoutSupport() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
