/*
 * Only holds the context and factory passed in.
 */
package backend;

import android.content.Context;

/** Stand-in for datatransport's package-private MetadataBackendRegistry. */
public final class BackendRegistry {
    public final Context context;
    public final ContextFactory contextFactory;

    public BackendRegistry(Context context, ContextFactory contextFactory) {
        this.context = context;
        this.contextFactory = contextFactory;
    }
}
