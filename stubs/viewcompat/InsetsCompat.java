package viewcompat;

/**
 * Stand-in for androidx.core's WindowInsetsCompat under the name app.compat2.CompatHolder uses: impl is
 * its private mImpl, getTopInset() the system window's top inset. Equal when their impls are equal.
 */
public final class InsetsCompat {
    public final InsetsImpl impl;

    public InsetsCompat(InsetsImpl impl) {
        this.impl = impl;
    }

    public int getTopInset() {
        return impl.getSystemInsets().top;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsCompat && impl.equals(((InsetsCompat) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
