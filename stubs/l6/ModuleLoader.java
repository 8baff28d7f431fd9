package l6;

import android.content.Context;

/**
 * Stand-in for play-services-basement's DynamiteModule version lookups as app.compat.CompatRoles calls
 * them. The local version is the MODULE_VERSION of the module's descriptor class in the app, 0 without
 * one; there is no Google Play services here to hold a remote module, so the remote version is 0.
 */
public final class ModuleLoader {
    private ModuleLoader() {
    }

    public static int lookupLocalVersion(Context context, String moduleId) {
        try {
            Class<?> descriptor = context.getClassLoader()
                    .loadClass("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static int lookupRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
