package q8;

/**
 * Stand-in for androidx.sqlite's open-helper reference holder (DBRefHolder) as app.compat.CompatRoles's
 * cachedDatabase uses it: it holds the current wrapper.
 */
public final class RefHolder {
    public Object value;
}
