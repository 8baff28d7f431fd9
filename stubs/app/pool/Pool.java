package app.pool;

/**
 * Stand-in for constraintlayout-core's Pools.SimplePool (package-private there), merged into one
 * class with a kind: a pool of at most capacity instances.
 */
public final class Pool {
    public final Object[] items;
    public final int kind;

    public Pool(int capacity, int kind) {
        this.items = new Object[capacity];
        this.kind = kind;
    }
}
