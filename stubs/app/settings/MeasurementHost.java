package app.settings;

/**
 * Stand-in for play-services-measurement's host (not served): its log, which must be set before use.
 */
public final class MeasurementHost {
    public MeasurementLog log;

    public static void checkInitialized(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
