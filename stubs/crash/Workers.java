package crash;

/**
 * Stand-in for Crashlytics' CrashlyticsWorkers (crashlytics is not served here): its common worker.
 */
public final class Workers {
    public final Worker common = new Worker();
}
