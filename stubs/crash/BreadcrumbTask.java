package crash;

/**
 * Stand-in for Crashlytics' log-writing runnable (crashlytics is not served here): writes one
 * message to the recorder's log at its time since start.
 */
public final class BreadcrumbTask implements Runnable {
    private final CrashRecorder recorder;
    private final long timestamp;
    private final String message;

    public BreadcrumbTask(CrashRecorder recorder, long timestamp, String message, int kind) {
        this.recorder = recorder;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        recorder.writeToLog(timestamp, message);
    }
}
