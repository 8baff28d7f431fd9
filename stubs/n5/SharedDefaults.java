package n5;

/**
 * Stand-in for the library's shared default instance that app.compat.CompatRoles's provider role
 * (kind 19) hands out under this name.
 */
public final class SharedDefaults {
    public static final SharedDefaults instance = new SharedDefaults();
}
