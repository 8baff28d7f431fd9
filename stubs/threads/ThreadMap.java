package threads;

import java.util.Arrays;

/**
 * Stand-in for Compose runtime's internal ThreadMap: values by thread id, the ids sorted. A map is
 * changed in place only for an id it holds; plus() gives a new map with one more id.
 */
public final class ThreadMap {
    public final long[] keys;
    public final Object[] values;

    public ThreadMap(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    public int indexOf(long key) {
        return Arrays.binarySearch(keys, key);
    }

    // Entries whose value was cleared to null are left out of the new map.
    public ThreadMap plus(Object value, long key) {
        int size = 1;
        for (Object item : values) {
            if (item != null) {
                size++;
            }
        }
        long[] newKeys = new long[size];
        Object[] newValues = new Object[size];
        int dest = 0;
        boolean placed = false;
        for (int i = 0; i < keys.length; i++) {
            if (!placed && keys[i] > key) {
                newKeys[dest] = key;
                newValues[dest++] = value;
                placed = true;
            }
            if (values[i] != null) {
                newKeys[dest] = keys[i];
                newValues[dest++] = values[i];
            }
        }
        if (!placed) {
            newKeys[dest] = key;
            newValues[dest] = value;
        }
        return new ThreadMap(newKeys, newValues);
    }
}
