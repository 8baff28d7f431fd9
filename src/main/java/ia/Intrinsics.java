package ia;

/**
 * The null checks of q_2 (Kotlin's own Intrinsics) under the class name quiz2's compiled code calls
 * them by.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void s(Object value, String name) {
        q_2.s(value, name);
    }

    public static void r(Object value, String expression) {
        q_2.r(value, expression);
    }

    public static void p(Object value) {
        q_2.p(value);
    }

    public static void A0(String propertyName) {
        q_2.A0(propertyName);
    }
}
