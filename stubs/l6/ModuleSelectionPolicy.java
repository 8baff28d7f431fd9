package l6;

import android.content.Context;

/**
 * Stand-in for play-services-basement's DynamiteModule.VersionPolicy as app.compat.DialogConfig names it:
 * picks the local or the remote module from their versions.
 */
public interface ModuleSelectionPolicy {
    ModuleSelection loadFontResult(Context context, String moduleId, ModuleVersions versions);
}
