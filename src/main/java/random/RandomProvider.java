/*
 * Picks the process-wide RandomSource once at class load: StorageRandom when the SDK version is
 * known and below 34, otherwise LegacyRandom.
 */
package random;

import platform.AndroidVersion;
import platformrandom.LegacyRandom;

public abstract class RandomProvider {
    public static final RandomSource implementation;
    public static final RandomCompanion companion = new RandomCompanion();

    static {
        Integer sdk = AndroidVersion.sdkVersion;
        implementation = sdk != null && sdk < 34 ? new StorageRandom() : new LegacyRandom();
    }


}
