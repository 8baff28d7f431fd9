package viewcompat;

import androidx.core.graphics.Insets;

/**
 * Stand-in for AndroidX core's WindowInsetsCompat.Impl under the merged copies' name (package-private
 * in the served library): the system window insets, whether they were consumed, and the insets left
 * once they are consumed. Equal when both agree.
 */
public final class InsetsImpl {
    private final Insets systemInsets;
    private final boolean consumed;

    public InsetsImpl(Insets systemInsets) {
        this(systemInsets, false);
    }

    public InsetsImpl(Insets systemInsets, boolean consumed) {
        this.systemInsets = systemInsets;
        this.consumed = consumed;
    }

    public Insets getSystemInsets() {
        return systemInsets;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public WindowInsetsWrapper consumeSystemInsets() {
        return new WindowInsetsWrapper(Insets.NONE);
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
