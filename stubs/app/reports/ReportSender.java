package app.reports;

import app.workers.TaskWorker;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Crashlytics' SessionReportingCoordinator (firebase-crashlytics is not served). It
 * keeps no reports, so sending finishes at once on the given worker.
 */
public final class ReportSender {
    public Task sendReports(String sessionId, TaskWorker worker) {
        return Tasks.call(worker.executor, () -> null);
    }
}
