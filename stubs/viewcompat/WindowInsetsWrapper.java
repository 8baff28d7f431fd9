package viewcompat;

import androidx.core.graphics.Insets;

/**
 * Stand-in for AndroidX core's WindowInsetsCompat under the merged copy's name: the system window
 * insets of each edge, through its implementation.
 */
public final class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(Insets systemInsets) {
        impl = new InsetsImpl(systemInsets);
    }

    public int getLeft() {
        return impl.getSystemInsets().left;
    }

    public int getTop() {
        return impl.getSystemInsets().top;
    }

    public int getRight() {
        return impl.getSystemInsets().right;
    }

    public int getBottom() {
        return impl.getSystemInsets().bottom;
    }
}
