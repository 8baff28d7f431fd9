package app.common;

import android.os.IBinder;

/**
 * Stand-in record for play-services-basement's Google-certificates query: the
 * values app.fido.parcel.TypedParcelCreator type 9 decodes.
 */
public final class GoogleCertificatesQuery {
    public final String name;
    public final IBinder binder;
    public final boolean flag1;
    public final boolean flag2;

    public GoogleCertificatesQuery(String name, IBinder binder, boolean flag1, boolean flag2) {
        this.name = name;
        this.binder = binder;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }
}
