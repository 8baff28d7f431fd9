package app.settings;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for play-services-measurement's upload manager (not served): its host, its scheduler,
 * the events logged through it and the last upload response.
 */
public final class NetworkManager {
    public MeasurementHost host;
    public final ServiceScheduler scheduler = new ServiceScheduler();
    public final ArrayList<Object[]> events = new ArrayList<>();
    public int lastResponseCode;
    public Throwable lastFailure;

    public ServiceScheduler getScheduler() {
        return scheduler;
    }

    public synchronized void logEventNow(String appId, String name, Bundle params) {
        events.add(new Object[] {appId, name, params});
    }

    public synchronized void onResponse(String url, int responseCode, Throwable exception, byte[] responseBytes, Map headers) {
        lastResponseCode = responseCode;
        lastFailure = exception;
    }
}
