package com.google.android.gms.internal.fido;

import com.google.android.gms.common.internal.GmsClient;

/** Stand-in for play-services-fido's Fido2 client (play-services-fido is not in this build): its service. */
public final class zzp extends GmsClient {
    private final zzs service;

    public zzp(zzs service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
