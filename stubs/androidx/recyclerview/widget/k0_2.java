package androidx.recyclerview.widget;

/**
 * Stand-in for Material's ViewUtils.RelativePadding under this name: a view's padding captured at
 * setup (a start, b top, c end, d bottom).
 */
public final class k0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public k0_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
