package app.settings;

/**
 * Stand-in for play-services-measurement's runtime (zzhy; not served): its log, which must exist
 * before use.
 */
public final class MeasurementRuntime {
    public MeasurementLog log;

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
