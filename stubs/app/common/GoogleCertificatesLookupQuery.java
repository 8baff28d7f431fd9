package app.common;

import android.os.IBinder;

/**
 * Stand-in record for play-services-basement's Google-certificates lookup query:
 * the values app.fido.parcel.TypedParcelCreator type 7 decodes.
 */
public final class GoogleCertificatesLookupQuery {
    public final String name;
    public final boolean flag1;
    public final boolean flag2;
    public final IBinder binder;
    public final boolean flag3;
    public final boolean flag4;

    public GoogleCertificatesLookupQuery(String name, boolean flag1, boolean flag2, IBinder binder, boolean flag3, boolean flag4) {
        this.name = name;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.binder = binder;
        this.flag3 = flag3;
        this.flag4 = flag4;
    }
}
