package app.settings;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement's event interceptor interface (not served).
 */
public interface MeasurementHook {
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
