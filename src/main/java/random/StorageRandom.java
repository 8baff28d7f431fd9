/*
 * Returns the calling thread's Random from thread-local storage; the null check throws if that
 * storage yields no instance.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class StorageRandom extends RandomSource {
    // Holds one Random per thread.
    public final RandomThreadLocal implStorage = new RandomThreadLocal(3);

    @Override
    public final Random getRandom() {
        Object random = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return (Random)random;
    }
}
