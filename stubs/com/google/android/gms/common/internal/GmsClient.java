package com.google.android.gms.common.internal;

/** Stand-in for play-services-base's GmsClient: the connected service. */
public abstract class GmsClient {
    public abstract Object getService();
}
