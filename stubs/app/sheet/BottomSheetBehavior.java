package app.sheet;

/**
 * Stand-in for the private inset state of Material's BottomSheetBehavior (newer than the served
 * 1.4.0, which has none of it): m gesture inset bottom, o/p/q padding bottom/left/right from system
 * insets, s/t/u margin left/right/top from them, v inset bottom, w inset top; J() stands for
 * updatePeekHeight, which this stand-in, having no sheet, has nothing to lay out for.
 */
public final class BottomSheetBehavior {
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int v;
    public int w;

    public void J() {
    }
}
