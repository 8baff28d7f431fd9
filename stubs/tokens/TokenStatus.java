package tokens;

/**
 * Stand-in for Firebase Installations' TokenResult.ResponseCode (firebase-installations is not
 * served here), under the name app.questions.ContentLoader uses.
 */
public enum TokenStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
