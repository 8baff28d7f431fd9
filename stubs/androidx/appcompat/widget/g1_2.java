package androidx.appcompat.widget;

/**
 * Stand-in for an AppCompat widget callback interface (not identified) under the name
 * app.compat2.CompatHolder implements with two no-op int callbacks.
 */
public interface g1_2 {
    void c(int value);

    void n(int value);
}
