package font;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.compat2.CompatHolder;

/**
 * Stand-in for androidx.core TypefaceCompat's private statics under the names app.compat2.CompatHolder
 * uses: impl = sTypefaceCompatImpl (here the copy's own base impl, kind 16), cache = sTypefaceCache,
 * createCacheKey = createResourceUid.
 */
public final class TypefaceStore {
    public static final CompatHolder impl = new CompatHolder(16);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
