package storage;

/**
 * Stand-in for Firebase Installations' PersistedInstallationEntry under this name, read by field:
 * the registration status and auth token, with the time the token expires.
 */
public final class PersistedInstallationEntry {
    public final RegistrationStatus status;
    public final String token;
    public final long expiresAtMillis;

    public PersistedInstallationEntry(RegistrationStatus status, String token, long expiresAtMillis) {
        this.status = status;
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }
}
