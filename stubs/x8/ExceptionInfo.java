package x8;

/**
 * Stand-in for Crashlytics' report model of an execution's exception (Crashlytics is not served
 * here), under the name app.subscription.WordBuilder's builder role uses. Only its type is used.
 */
public final class ExceptionInfo {
}
