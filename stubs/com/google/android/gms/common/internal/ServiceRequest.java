package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * Stand-in record for play-services-basement's GetServiceRequest (its constructor is not public): the
 * values bratetia.TypedParcelCreator type 27 decodes and its writeToParcel writes.
 */
public final class ServiceRequest {
    public static final Scope[] C = new Scope[0];
    public static final Feature[] D = new Feature[0];
    public final int a;
    public final int b;
    public final int c;
    public final String d;
    public final IBinder e;
    public final Scope[] f;
    public final Bundle u;
    public final Account v;
    public final Feature[] w;
    public final Feature[] x;
    public final boolean y;
    public final int z;
    public final boolean A;
    public final String B;

    /**
     * Keeps nulls; GetServiceRequest's constructor swaps in C for null scopes, D for null
     * features, a new Bundle for a null bundle.
     */
    public ServiceRequest(int a, int b, int c, String d, IBinder e, Scope[] f, Bundle u, Account v, Feature[] w, Feature[] x, boolean y, int z, boolean A, String B) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
    }
}
