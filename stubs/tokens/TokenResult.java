package tokens;

/**
 * Stand-in for Firebase Installations' TokenResult under the name app.questions.ContentLoader builds
 * (the served class is made only by its builder; its value class is package-private).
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
