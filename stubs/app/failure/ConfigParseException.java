package app.failure;

/**
 * Stand-in for Remote Config's FirebaseRemoteConfigClientException (firebase-config is not served).
 */
public final class ConfigParseException extends Exception {
    public ConfigParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
