package app.parcel;

import java.util.Arrays;

/**
 * Stand-in for play-services-fido's internal byte string com.google.android.gms.internal.fido.zzgx,
 * kept out of that package (play-services-fido is not in this build): the bytes the creators wrap.
 */
public final class zzgx {
    public final byte[] bytes;

    private zzgx(byte[] bytes) {
        this.bytes = bytes;
    }

    public static zzgx zzl(byte[] bytes, int offset, int length) {
        return new zzgx(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
