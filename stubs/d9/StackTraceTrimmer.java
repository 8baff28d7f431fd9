package d9;

/**
 * Stand-in for Crashlytics' StackTraceTrimmingStrategy (Crashlytics is not served): gives a shorter
 * stack trace for a report.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] compress(StackTraceElement[] stackTrace);
}
