package p5;

/**
 * Stand-in for the library value that app.compat.CompatRoles's provider role makes by default under this
 * name; it keeps its kind.
 */
public final class ValueSource {
    public final int kind;

    public ValueSource(int kind) {
        this.kind = kind;
    }
}
