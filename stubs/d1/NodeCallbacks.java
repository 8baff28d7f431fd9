package d1;

/**
 * Stand-in for the library callback interface that app.compat.CompatRoles declares under this name;
 * CompatRoles's merged roles call nothing through it.
 */
public interface NodeCallbacks {
}
