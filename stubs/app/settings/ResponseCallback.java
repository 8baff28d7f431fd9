package app.settings;

import java.util.Map;

/**
 * Stand-in for play-services-measurement's network response callback (not served).
 */
public interface ResponseCallback {
    void handleHttpResult(String url, int responseCode, Throwable exception, byte[] responseBytes, Map headers);
}
