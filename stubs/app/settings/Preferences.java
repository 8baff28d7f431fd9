package app.settings;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for play-services-measurement's persisted preferences (not served), kept in memory:
 * whether a new session is due, when the app was last active, the session id, the referrer, and
 * whether a session has timed out (30 minutes by default).
 */
public final class Preferences {
    public final AtomicBoolean newSessionFlag = new AtomicBoolean(true);
    public final AtomicLong lastActive = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> referrer = new AtomicReference<>();
    public long sessionTimeoutMillis = 1800000L;

    public boolean hasSessionExpired(long timestamp) {
        return timestamp - lastActive.get() > sessionTimeoutMillis;
    }
}
