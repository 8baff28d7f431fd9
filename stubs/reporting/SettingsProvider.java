package reporting;

/**
 * Stand-in for Crashlytics' SettingsProvider (crashlytics is not served here); the copies call none
 * of its members.
 */
public interface SettingsProvider {
}
