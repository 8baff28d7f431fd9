package app.crash;

import app.reports.ReportSender;
import app.workers.TaskWorker;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Crashlytics' CrashlyticsController (firebase-crashlytics is not served): its report
 * sender and workers. It keeps no crash-time analytics events, so there are none to submit.
 */
public final class CrashController {
    public ReportSender reportSender;
    public Workers workers;

    public static Task submitPending(CrashController controller) {
        return Tasks.forResult(null);
    }

    /** Stand-in for Crashlytics' CrashlyticsWorkers. */
    public static final class Workers {
        public TaskWorker common;
    }
}
