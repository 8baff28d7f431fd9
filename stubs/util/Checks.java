package util;

/**
 * Stand-in for play-services-basement's Preconditions under the merged copy's name.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
