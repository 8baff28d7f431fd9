package viewcompat;

import android.view.View;

/**
 * Stand-in for AndroidX core's ViewCompat drawing call under the merged copy's name.
 */
public final class ViewDrawSupport {

    private ViewDrawSupport() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
