package app.settings;

/**
 * Stand-in for the measurement library's flag supplier role that InstallationHelper and
 * RemoteConfigHelper play (zza gives the flag value their flag names); measurement is not served here.
 */
public interface ConfigProvider {
    Object zza();
}
