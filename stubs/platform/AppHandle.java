package platform;

import android.content.Context;

/**
 * Stand-in for FirebaseApp under this name (its deletion check is private): its application
 * context, usable until the app is deleted.
 */
public final class AppHandle {
    public final Context context;
    public boolean deleted;

    public AppHandle(Context context) {
        this.context = context;
    }

    public void ensureInitialized() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
