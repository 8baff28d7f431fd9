package l6;

import android.content.Context;

/**
 * Stand-in for play-services-basement's DynamiteModule.VersionPolicy.IVersions as app.compat.DialogConfig
 * names it: the local and the remote version of a module.
 */
public interface ModuleVersions {
    int getResourceId(Context context, String moduleId);

    int getResourceIdForced(Context context, String moduleId, boolean forceStaging);
}
