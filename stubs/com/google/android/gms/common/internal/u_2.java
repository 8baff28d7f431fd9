package com.google.android.gms.common.internal;

import android.os.Parcelable;

import bratetia.TypedParcelCreator;

/**
 * Stand-in record for play-services-base's RootTelemetryConfiguration: the values
 * bratetia.TypedParcelCreator type 24 decodes.
 */
public final class u_2 {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(24);
    public final int value1;
    public final int value4;
    public final int value5;
    public final boolean flag2;
    public final boolean flag3;

    public u_2(int value1, int value4, int value5, boolean flag2, boolean flag3) {
        this.value1 = value1;
        this.value4 = value4;
        this.value5 = value5;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }
}
