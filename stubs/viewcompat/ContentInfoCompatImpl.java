package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Stand-in for androidx.core's private ContentInfoCompat.Compat under the name app.compat2.CompatHolder
 * implements.
 */
public interface ContentInfoCompatImpl {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getWrapped();
}
