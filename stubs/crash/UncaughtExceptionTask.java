package crash;

import java.util.concurrent.Callable;

import reporting.SettingsProvider;

/**
 * Stand-in for Crashlytics' fatal-event call (crashlytics is not served here): writes a report of
 * the uncaught exception and its thread to the controller's reports.
 */
public final class UncaughtExceptionTask implements Callable<Object> {
    private final CrashController controller;
    private final long timestamp;
    private final Throwable exception;
    private final Thread thread;

    public UncaughtExceptionTask(CrashController controller, long timestamp, Throwable exception, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.exception = exception;
        this.thread = thread;
    }

    @Override
    public Object call() {
        controller.reports.add(timestamp + " " + thread.getName() + " " + exception);
        return null;
    }
}
