package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcelable;

import bratetia.TypedParcelCreator;
import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in record for play-services-base's ResolveAccountResponse: the values
 * bratetia.TypedParcelCreator type 23 decodes.
 */
public final class ResolveAccountResponse {
    /**
     * Unlike play-services-base's class, this holder has CREATOR but is not Parcelable itself.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(23);
    public final int value1;
    public final IBinder binder;
    public final ConnectionResult connectionInfo;
    public final boolean flag4;
    public final boolean flag5;

    public ResolveAccountResponse(int value1, IBinder binder, ConnectionResult connectionInfo, boolean flag4, boolean flag5) {
        this.value1 = value1;
        this.binder = binder;
        this.connectionInfo = connectionInfo;
        this.flag4 = flag4;
        this.flag5 = flag5;
    }
}
