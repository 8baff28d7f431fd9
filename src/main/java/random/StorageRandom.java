package random;

import androidx.compose.ui.platform.o0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class StorageRandom extends RandomSource {
    // Holds one Random per thread.
    public final o0_2 implStorage = new o0_2(3);

    @Override
    public final Random getRandom() {
        Object random = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return (Random)random;
    }
}
