package config;

/** Stand-in for the analytics connector provider Remote Config's Personalization keeps (Remote Config was refused). */
public interface ConfigSource {
}
