package app.settings;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement's event logging callback (not served).
 */
public interface EventCallback {
    void logEvent(String appId, String name, Bundle params);
}
