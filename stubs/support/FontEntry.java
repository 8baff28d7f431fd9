package support;

import android.net.Uri;

/**
 * Stand-in for androidx.core's FontsContractCompat.FontInfo (its fields are private) under the name
 * app.compat2.CompatHolder uses.
 */
public final class FontEntry {
    public Uri uri;
    public int weight;
    public boolean italic;
}
