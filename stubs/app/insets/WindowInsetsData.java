package app.insets;

import androidx.core.view.WindowInsetsCompat;

import app.geometry.InsetValues;

/**
 * Stand-in for AndroidX core's WindowInsetsCompat under this name; it hands on to the real one.
 */
public final class WindowInsetsData {
    public final WindowInsetsCompat impl;

    public WindowInsetsData(WindowInsetsCompat impl) {
        this.impl = impl;
    }

    public int getLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    public WindowInsetsData replace(int left, int top, int right, int bottom) {
        return new WindowInsetsData(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }

    public InsetValues getInsets(int typeMask) {
        androidx.core.graphics.Insets insets = impl.getInsets(typeMask);
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }
}
