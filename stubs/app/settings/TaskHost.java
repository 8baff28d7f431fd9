package app.settings;

/**
 * Stand-in for play-services-measurement's host of delayed tasks (not served); the copies call none
 * of its members.
 */
public final class TaskHost {
}
