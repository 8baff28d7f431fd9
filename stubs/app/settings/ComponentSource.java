package app.settings;

/**
 * Stand-in for Crashlytics' log store role (crashlytics is not served here): read, write and close the log.
 */
public interface ComponentSource {
    void close();

    String readText();

    void write(String message, long timestamp);
}
