package x8;

import java.util.List;

/**
 * Stand-in for Crashlytics' report model of an execution (threads, exception, exit info, signal,
 * binaries; Crashlytics is not served here), which app.subscription.WordBuilder's builder role
 * builds.
 */
public final class r0_2 {
    public final List threads;
    public final x1 exception;
    public final p1_2 appExitInfo;
    public final y1_2 signal;
    public final List binaries;

    public r0_2(List threads, x1 exception, p1_2 appExitInfo, y1_2 signal, List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
