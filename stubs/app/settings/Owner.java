package app.settings;

/**
 * Stand-in for play-services-measurement's client-side event logger as the adapter takes it (not
 * served); the copies call none of its members.
 */
public interface Owner {
}
