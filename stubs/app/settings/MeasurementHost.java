package app.settings;

/**
 * Stand-in for play-services-measurement's host (not served): its log, which must be set before use.
 * It also says whether measurement is enabled.
 */
public final class MeasurementHost {
    public MeasurementLog log;
    public boolean enabled = true;

    public static void checkInitialized(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
