package perfmetrics;

/**
 * Stand-in for firebase-perf's PerfSession proto (firebase-perf is not served here): a session id
 * and whether the session is verbose.
 */
public final class SessionProto {
    public final String sessionId;
    public final boolean verbose;

    public SessionProto(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }
}
