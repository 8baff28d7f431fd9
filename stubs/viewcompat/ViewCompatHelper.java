package viewcompat;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core ViewCompat's private static per-view map that app.compat2.CompatHolder reads.
 */
public final class ViewCompatHelper {
    public static final WeakHashMap cache = new WeakHashMap();
}
