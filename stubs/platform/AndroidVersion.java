package platform;

/**
 * Stand-in for kotlin-stdlib's internal reading of the Android SDK level (kotlin.internal's
 * PlatformImplementations): android.os.Build.VERSION.SDK_INT by reflection, null off Android.
 */
public final class AndroidVersion {
    public static final Integer sdkVersion = read();

    private AndroidVersion() {
    }

    private static Integer read() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
