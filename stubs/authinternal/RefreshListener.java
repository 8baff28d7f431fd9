package authinternal;

/**
 * Stand-in for firebase-auth's token refresh failure listener (firebase-auth is a sign-in service,
 * not served here): the refresher it reschedules.
 */
public final class RefreshListener {
    public final TokenRefresher refresher;

    public RefreshListener(TokenRefresher refresher) {
        this.refresher = refresher;
    }
}
