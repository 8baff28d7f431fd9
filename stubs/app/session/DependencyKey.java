package app.session;

/**
 * Stand-in for Firebase Sessions' SessionSubscriber.Name (firebase-sessions is not served).
 */
public enum DependencyKey {
    CRASHLYTICS, PERFORMANCE, MATCHER
}
