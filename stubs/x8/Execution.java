package x8;

import java.util.List;

/**
 * Stand-in for Crashlytics' report model of an execution (threads, exception, exit info, signal,
 * binaries; Crashlytics is not served here), which app.subscription.WordBuilder's builder role
 * builds.
 */
public final class Execution {
    public final List threads;
    public final ExceptionInfo exception;
    public final ApplicationExitInfo appExitInfo;
    public final Signal signal;
    public final List binaries;

    public Execution(List threads, ExceptionInfo exception, ApplicationExitInfo appExitInfo, Signal signal, List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
