package random;

import java.util.Random;

/**
 * Stand-in for the ThreadLocal random.StorageRandom makes with kind 3: each thread's own
 * java.util.Random.
 */
public final class RandomThreadLocal extends ThreadLocal<Object> {
    public final int kind;

    public RandomThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
