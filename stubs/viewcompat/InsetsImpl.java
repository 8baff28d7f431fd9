package viewcompat;

import graphics.InsetValues;

/**
 * Stand-in for AndroidX core's WindowInsetsCompat.Impl under the merged copies' name (package-private
 * in the served library): the system window insets, whether they were consumed, and the insets left
 * once they are consumed. Equal when both agree.
 */
public final class InsetsImpl {
    private final InsetValues systemInsets;
    private final boolean consumed;

    public InsetsImpl(InsetValues systemInsets) {
        this(systemInsets, false);
    }

    public InsetsImpl(InsetValues systemInsets, boolean consumed) {
        this.systemInsets = systemInsets;
        this.consumed = consumed;
    }

    public InsetValues getSystemInsets() {
        return systemInsets;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public WindowInsetsWrapper consumeSystemInsets() {
        return new WindowInsetsWrapper(InsetValues.NONE);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsImpl && ((InsetsImpl) other).systemInsets.equals(systemInsets) && ((InsetsImpl) other).consumed == consumed;
    }

    @Override
    public int hashCode() {
        return systemInsets.hashCode() * 2 + (consumed ? 1 : 0);
    }
}
