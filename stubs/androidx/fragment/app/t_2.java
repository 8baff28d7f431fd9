package androidx.fragment.app;

/** Stand-in for Gson's JsonIOException under the name the library copies throw. */
public final class t_2 extends RuntimeException {
    public t_2(String message) {
        super(message);
    }
}
