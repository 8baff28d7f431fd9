package app.core;

import org.json.JSONObject;

/**
 * Stand-in for Remote Config's ConfigContainer (firebase-config is not served): the configs as JSON.
 */
public final class JsonConfig {
    public final JSONObject json;

    public JsonConfig(JSONObject json) {
        this.json = json;
    }
}
