package tokens;

/**
 * Stand-in for Firebase Installations' TokenResult.ResponseCode, the status of the TokenResult
 * stand-in beside it, under the name app.questions.ContentLoader uses.
 */
public enum TokenStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
