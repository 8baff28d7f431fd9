package authinternal;

/**
 * Stand-in for firebase-auth's failure to fetch the reCAPTCHA config (firebase-auth is a sign-in
 * service, not served here).
 */
public final class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }
}
