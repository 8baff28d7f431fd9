package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Stand-in for androidx.core's private InputContentInfoCompat.InputContentInfoCompatApi25Impl: wraps
 * the platform InputContentInfo.
 */
public final class InputContentInfoApi25 {
    /**
     * Unlike androidx.core's impl, this stub has only this field, with no getters or
     * permission-request methods.
     */
    public final InputContentInfo info;

    public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
