package com.google.android.gms.common.internal;

import android.os.Parcelable;

import bratetia.TypedParcelCreator;

/**
 * Stand-in record for play-services-base's ConnectionTelemetryConfiguration: the values
 * bratetia.TypedParcelCreator type 26 decodes.
 */
public final class i_2 {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(26);
    public final u_2 rootConfiguration;
    public final boolean flag2;
    public final boolean flag3;
    public final int[] array4;
    public final int value5;
    public final int[] array6;

    public i_2(u_2 rootConfiguration, boolean flag2, boolean flag3, int[] array4, int value5, int[] array6) {
        this.rootConfiguration = rootConfiguration;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.array4 = array4;
        this.value5 = value5;
        this.array6 = array6;
    }
}
