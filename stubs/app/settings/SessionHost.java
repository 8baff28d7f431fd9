/*
 * Holds in-memory session state; the worker-thread check passes whenever workerLooper is null, and
 * checkInitialized throws until initialized is set true.
 */
package app.settings;

import android.os.Looper;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.LongAdder;

/**
 * Stand-in for play-services-measurement's session manager host (not served): its measurement host,
 * preferences, log and event logger, the engagement time it tracks, and its worker-thread and
 * initialization checks.
 */
public final class SessionHost {
    public MeasurementHost host;
    public final Preferences prefs = new Preferences();
    public final MeasurementLog log = new MeasurementLog();
    public final EventLogger eventLogger = new EventLogger();
    public final LongAdder engagementTime = new LongAdder();
    public Looper workerLooper;
    public boolean initialized;

    public void checkOnWorkerThread() {
        if (workerLooper != null && Looper.myLooper() != workerLooper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Preferences getPrefs() {
        return prefs;
    }

    public LongAdder getTracker() {
        return engagementTime;
    }

    public Clock getClock() {
        return DefaultClock.getInstance();
    }

    public MeasurementLog getLog() {
        return log;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }
}
