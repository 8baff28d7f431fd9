package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in for androidx.core's ViewCompat.getFitsSystemWindows under the name app.compat2.CompatHolder
 * calls; it hands on to the real one.
 */
public final class ViewFitsCompat {
    public static boolean getFitsSystemWindows(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
