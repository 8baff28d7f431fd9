package j5;

/**
 * Stand-in for the library listener interface that app.compat.CompatRoles implements under this name
 * (a value was set, the values were reset, the holder was cleared).
 */
public interface Listener {
    void onSetValue(int key, Object value);

    void onReset();

    void onCleared();
}
