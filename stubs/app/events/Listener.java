package app.events;

/**
 * Stand-in for Remote Config's listener interface that ConfigManager keeps (firebase-config is not
 * served); ConfigManager calls none of its members.
 */
public interface Listener {
}
