package app.crashconfig;

/**
 * Stand-in for Crashlytics' Settings (firebase-crashlytics is not served); only its type is used.
 */
public final class AppSettings {
}
