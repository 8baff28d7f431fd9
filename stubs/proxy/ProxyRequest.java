/*
 * Plain field holder; unlike the library class, it is not Parcelable.
 */
package proxy;

import android.os.Bundle;

/**
 * Stand-in record for play-services-auth's proxy ProxyRequest: the values
 * bratetia.TypedParcelCreator type 8 decodes.
 */
public final class ProxyRequest {
    public final int version;
    public final String text;
    public final int value2;
    public final long longValue;
    public final byte[] bytes;
    public final Bundle bundle;

    public ProxyRequest(int version, String text, int value2, long longValue, byte[] bytes, Bundle bundle) {
        this.version = version;
        this.text = text;
        this.value2 = value2;
        this.longValue = longValue;
        this.bytes = bytes;
        this.bundle = bundle;
    }
}
