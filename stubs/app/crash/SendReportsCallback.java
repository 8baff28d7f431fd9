package app.crash;

/**
 * Stand-in for the owner of Crashlytics' send-reports continuation (firebase-crashlytics is not
 * served): the controller and whether the session id goes with the reports.
 */
public final class SendReportsCallback {
    public CrashController controller;
    public boolean shouldSendId;
}
