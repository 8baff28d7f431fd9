package app.settings;

/**
 * Stand-in for a play-services-measurement component app.core2.MultiRoleHolder kind 14 keeps
 * (not served); only its type is used.
 */
public final class MeasurementTracker {
}
