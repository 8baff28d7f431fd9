package app.core;

/**
 * Stand-in for kotlin's Intrinsics under the name the library copies call; it hands on to the real one.
 */
public final class Intrinsics {
    public static void checkNotNull(Object object, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object, message);
    }
}
