/*
 * Declares one mapping from a tracked screen class and an activity class name to a string.
 */
package app.settings;

public interface NameResolver {
    String resolve(String trackedScreenClass, String activityClassName);
}
