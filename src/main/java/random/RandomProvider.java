package random;

import platform.AndroidVersion;
import platformrandom.LegacyRandom;

public abstract class RandomProvider {
    public static final RandomSource implementation;
    public static final RandomCompanion companion = new RandomCompanion();

    static {
        Integer var0 = AndroidVersion.sdkVersion;
        implementation = (RandomSource)(var0 != null && var0 < 34 ? (RandomSource)(new StorageRandom()) : (RandomSource)(new LegacyRandom()));
    }


}
