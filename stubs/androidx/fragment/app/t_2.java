package androidx.fragment.app;

/**
 * Stand-in for the library's unchecked exception app.core2.MultiRoleHolder kind 7 throws with its
 * message.
 */
public final class t_2 extends RuntimeException {
    public t_2(String message) {
        super(message);
    }
}
