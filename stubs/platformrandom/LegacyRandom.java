package platformrandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomSource;

/**
 * Stand-in for kotlin-stdlib's internal PlatformThreadLocalRandom: the thread's ThreadLocalRandom.
 */
public final class LegacyRandom extends RandomSource {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
