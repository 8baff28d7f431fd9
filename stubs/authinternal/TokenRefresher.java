package authinternal;

import android.os.Handler;

import logging.Logger;

/**
 * Stand-in for firebase-auth's TokenRefresher (firebase-auth is a sign-in service, not served
 * here): its logger, the refresh runnable and its handler, the retry delay and the next refresh time.
 */
public final class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher");

    public final Handler handler;
    public final Runnable refreshTask;
    public long retrySeconds;
    public long nextRefreshTime;

    public TokenRefresher(Handler handler, Runnable refreshTask) {
        this.handler = handler;
        this.refreshTask = refreshTask;
    }
}
