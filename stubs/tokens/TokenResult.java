package tokens;

/**
 * Stand-in for Firebase Installations' TokenResult (firebase-installations is not served here),
 * under the name app.questions.ContentLoader builds.
 */
public final class TokenResult {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final TokenStatus status;

    public TokenResult(String token, Long tokenExpirationTimestamp, TokenStatus status) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.status = status;
    }
}
