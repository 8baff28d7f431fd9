package viewcompat;

import graphics.InsetValues;

/**
 * Stand-in for AndroidX core's WindowInsetsCompat.Impl under the merged copy's name (package-private
 * in the served library): the system window insets, and the insets left once they are consumed.
 */
public final class InsetsImpl {
    private final InsetValues systemInsets;

    public InsetsImpl(InsetValues systemInsets) {
        this.systemInsets = systemInsets;
    }

    public InsetValues getSystemInsets() {
        return systemInsets;
    }

    public WindowInsetsWrapper consumeSystemInsets() {
        return new WindowInsetsWrapper(InsetValues.NONE);
    }
}
