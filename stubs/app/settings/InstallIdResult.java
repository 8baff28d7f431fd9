package app.settings;

/**
 * Stand-in for firebase-sessions' InstallationId (firebase-sessions is not served here): the
 * Firebase installation id and its auth token.
 */
public final class InstallIdResult {
    public final String firebaseInstallationId;
    public final String authToken;

    public InstallIdResult(String firebaseInstallationId, String authToken) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.authToken = authToken;
    }
}
