/*
 * Sets DEFAULT_INDEX to 0 and, on class load, creates four ThreadLocal objects.
 */
package app.util;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // the created thread-locals are not kept
        ThreadLocal[] threads = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threads[i] = new ThreadLocal();
        }
    }
}
