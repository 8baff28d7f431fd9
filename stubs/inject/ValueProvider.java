package inject;

/**
 * Stand-in for the javax.inject Provider that app.compat2.CompatHolder's package-name factory reads the
 * Context from.
 */
public interface ValueProvider {
    Object get();
}
