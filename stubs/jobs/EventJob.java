package jobs;

import android.os.Bundle;

import app.settings.AnalyticsListener;

/**
 * Stand-in for play-services-measurement's queued event job (not served): logs the event through the
 * listener's manager when the scheduler runs it.
 */
public final class EventJob implements Runnable {
    public final AnalyticsListener listener;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int kind;

    public EventJob(AnalyticsListener listener, String appId, String name, Bundle params, int kind) {
        this.listener = listener;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.delegate.logEventNow(appId, name, params);
    }
}
