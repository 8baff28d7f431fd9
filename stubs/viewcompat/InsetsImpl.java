package viewcompat;

/**
 * Stand-in for androidx.core's WindowInsetsCompat.Impl (package-private): the system window's top
 * inset and whether the insets were consumed.
 */
public class InsetsImpl {
    public final int top;
    public final boolean consumed;

    public InsetsImpl(int top, boolean consumed) {
        this.top = top;
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsImpl && ((InsetsImpl) other).top == top && ((InsetsImpl) other).consumed == consumed;
    }

    @Override
    public int hashCode() {
        return top * 2 + (consumed ? 1 : 0);
    }
}
