package app.settings;

import android.os.Bundle;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-measurement's event logger (not served): its host and clock, the
 * events logged through it and the user properties set.
 */
public final class EventLogger implements Owner {
    public MeasurementHost host;
    public final List<Object[]> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    public Clock getClock() {
        return DefaultClock.getInstance();
    }

    /**
     * fromApp and checkName are ignored here: the event is only appended to events, with no name
     * check and nothing sent.
     */
    public synchronized void logEventInternal(String origin, String name, Bundle params, boolean fromApp, boolean checkName, long timestamp) {
        events.add(new Object[] {origin, name, params, timestamp});
    }

    public void logEvent(String origin, String name, Bundle params, long timestamp) {
        logEventInternal(origin, name, params, true, true, timestamp);
    }

    public synchronized void setUserProperty(String origin, String name, Object value, long timestamp) {
        userProperties.put(name, value);
    }
}
