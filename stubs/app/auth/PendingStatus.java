package app.auth;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for play-services' pending sign-out/revoke result (Google sign-in is a stand-in here):
 * holds the status once set.
 */
public final class PendingStatus {
    public Status result;

    public synchronized void setResult(Status status) {
        result = status;
    }
}
