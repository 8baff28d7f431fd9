package z3;

/**
 * Stand-in for the library provider interface that app.compat.CompatRoles implements under this name.
 */
public interface ValueProvider {
    Object get();
}
