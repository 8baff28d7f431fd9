package random;

import java.util.Random;

/**
 * Stand-in for kotlin-stdlib's Random.Default: draws from the platform's chosen implementation.
 */
public final class RandomCompanion extends RandomSource {
    @Override
    public Random getRandom() {
        return RandomProvider.implementation.getRandom();
    }
}
