package d1;

/**
 * Stand-in for the library callback interface that app.compat.DialogConfig declares under this name;
 * DialogConfig's merged roles call nothing through it.
 */
public interface NodeCallbacks {
}
