package crash;

/**
 * Stand-in for Crashlytics' breadcrumb handler (crashlytics is not served here): the recorder its
 * breadcrumbs are written to.
 */
public final class BreadcrumbHandler {
    public final CrashRecorder recorder;

    public BreadcrumbHandler(CrashRecorder recorder) {
        this.recorder = recorder;
    }
}
