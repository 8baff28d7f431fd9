package util;

/**
 * Stand-in for the one-value holder through which the merged Crashlytics continuation reaches its
 * controller (crashlytics is not served here): the value it holds.
 */
public final class Holder {
    public Object value;
}
