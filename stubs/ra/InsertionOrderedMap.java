package ra;

import java.util.LinkedHashMap;

/**
 * Stand-in for Gson's internal LinkedTreeMap, as app.compat.CompatRoles's collection
 * maker creates it: a map that keeps its keys in insertion order.
 */
public final class InsertionOrderedMap<K, V> extends LinkedHashMap<K, V> {
}
