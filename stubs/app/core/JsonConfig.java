package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Remote Config's ConfigContainer (firebase-config is not served): the configs as JSON.
 */
public final class JsonConfig {
    public final JSONObject json;
    // The same configs under the name app.core2.MultiRoleHolder reads, with the template's rollouts and version.
    public JSONObject configs;
    public JSONArray rolloutsMetadata = new JSONArray();
    public long version;

    public JsonConfig(JSONObject json) {
        this.json = json;
        this.configs = json;
    }
}
