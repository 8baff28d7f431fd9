package app.settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Crashlytics' settings JSON transform role (crashlytics is not served here): builds
 * the settings from their JSON.
 */
public interface ConfigSource {
    ConfigResult fetchConfig(InstallationHelper helper, JSONObject json) throws JSONException;
}
