package sessions;

import java.util.List;

import perfmetrics.SessionProto;

/**
 * Stand-in for firebase-perf's PerfSession (firebase-perf is not served here): a session id and
 * whether it is verbose; a list of them becomes protos with a verbose one first.
 */
public final class SessionInfo {
    public final String sessionId;
    public final boolean verbose;

    public SessionInfo(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }

    public static SessionProto[] toProtos(List<SessionInfo> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        SessionProto[] protos = new SessionProto[sessions.size()];
        int verboseAt = -1;
        for (int i = 0; i < protos.length; i++) {
            SessionInfo session = sessions.get(i);
            protos[i] = new SessionProto(session.sessionId, session.verbose);
            if (verboseAt < 0 && session.verbose) {
                verboseAt = i;
            }
        }
        if (verboseAt > 0) {
            SessionProto first = protos[0];
            protos[0] = protos[verboseAt];
            protos[verboseAt] = first;
        }
        return protos;
    }
}
