package clipdata;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Stand-in for androidx.core's private InputContentInfoCompat.InputContentInfoCompatBaseImpl (below
 * API 25): the content URI, its description and the optional link URI.
 */
public final class NestedPayloadA {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public NestedPayloadA(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
