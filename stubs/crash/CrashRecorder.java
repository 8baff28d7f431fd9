package crash;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' CrashlyticsCore as the breadcrumb copy reads it (crashlytics is not
 * served here): when it started, its workers and the log lines written to it.
 */
public final class CrashRecorder {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    public final List<String> log = new ArrayList<>();

    public synchronized void writeToLog(long timestamp, String message) {
        log.add(timestamp + " " + message);
    }
}
