package ra;

/**
 * Stand-in for the library provider interface that app.compat.CompatRoles implements under this name.
 */
public interface InstanceFactory {
    Object get();
}
