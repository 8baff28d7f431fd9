package app.core2;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in for the library statics app.core2's merged classes call under this name: Material's
 * ViewUtils.isLayoutRtl and play-services' Preconditions.checkNotNull.
 */
public final class LibraryChecks {
    private LibraryChecks() {
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
