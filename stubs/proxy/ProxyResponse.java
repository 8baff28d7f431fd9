/*
 * Plain field holder; unlike the library class, it is not Parcelable.
 */
package proxy;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * Stand-in record for play-services-auth's proxy ProxyResponse: the values
 * bratetia.TypedParcelCreator type 9 decodes.
 */
public final class ProxyResponse {
    public final int version;
    public final int value1;
    public final PendingIntent pendingIntent;
    public final int value3;
    public final Bundle bundle;
    public final byte[] bytes;

    public ProxyResponse(int version, int value1, PendingIntent pendingIntent, int value3, Bundle bundle, byte[] bytes) {
        this.version = version;
        this.value1 = value1;
        this.pendingIntent = pendingIntent;
        this.value3 = value3;
        this.bundle = bundle;
        this.bytes = bytes;
    }
}
