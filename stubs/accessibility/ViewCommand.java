package accessibility;

import android.view.View;

/**
 * Stand-in for AndroidX core's AccessibilityViewCommand under the merged copy's name: an
 * accessibility action performed on a view.
 */
public interface ViewCommand {
    boolean perform(View view);
}
