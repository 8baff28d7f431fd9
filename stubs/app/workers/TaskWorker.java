package app.workers;

import java.util.concurrent.Executor;

/**
 * Stand-in for Crashlytics' CrashlyticsWorker (firebase-crashlytics is not served): the executor its
 * tasks run on.
 */
public final class TaskWorker {
    public final Executor executor;

    public TaskWorker(Executor executor) {
        this.executor = executor;
    }
}
