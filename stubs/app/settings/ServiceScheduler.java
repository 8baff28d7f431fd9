package app.settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for play-services-measurement's worker scheduler (not served): runs queued tasks in
 * order on its own thread.
 */
public final class ServiceScheduler {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        worker.execute(task);
    }

    public void post(Runnable task) {
        enqueue(task);
    }
}
