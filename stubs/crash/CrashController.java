package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Crashlytics' CrashlyticsController (crashlytics is not served here): its workers,
 * its reports, whether settings were loaded and the task that says unsent reports were handled.
 */
public final class CrashController {
    public final Workers workers = new Workers();
    public final Reports reports = new Reports();
    public final TaskCompletionSource<Void> unsentReportsTask = new TaskCompletionSource<>();
    public boolean settingsLoaded;

    public static void onSettingsLoaded(CrashController controller) {
        controller.settingsLoaded = true;
    }
}
