package app.core;

/**
 * Stand-in for Remote Config's ConfigCacheClient (firebase-config is not served): the cached configs,
 * null until some are stored.
 */
public final class ConfigSource {
    public JsonConfig config;

    public JsonConfig getConfig() {
        return config;
    }

    public JsonConfig getActive() {
        return config;
    }
}
