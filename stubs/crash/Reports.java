package crash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Crashlytics' SessionReportingCoordinator (crashlytics is not served here): the
 * reports written and not yet sent, and those sent.
 */
public final class Reports {
    public final List<String> pending = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

    public synchronized void add(String report) {
        pending.add(report);
    }

    public void send(Object settings, Executor executor) {
        executor.execute(() -> {
            synchronized (this) {
                sent.addAll(pending);
                pending.clear();
            }
        });
    }
}
