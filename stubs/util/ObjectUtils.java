package util;

import androidx.core.util.ObjectsCompat;

/**
 * Stand-in for androidx.core's ObjectsCompat.equals under the name app.compat2.CompatHolder calls.
 */
public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
