package app.auth;

/**
 * Stand-in for play-services-auth's sign-out (mode 0) and revoke-access (mode 1) callbacks (Google
 * sign-in is a stand-in here): target is the PendingStatus the status goes to.
 */
public final class StatusCallbacks extends SignInCallbacksStub {
    public final Object target;
    public final int mode;

    public StatusCallbacks(PendingStatus target, int mode) {
        this.target = target;
        this.mode = mode;
    }
}
