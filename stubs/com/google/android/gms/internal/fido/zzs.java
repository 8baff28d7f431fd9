package com.google.android.gms.internal.fido;

import app.parcel.AttestationWrapper;
import tasks.TaskCallback;

/** Stand-in for play-services-fido's Fido2 app service interface (play-services-fido is not in this build). */
public interface zzs {
    void zzc(TaskCallback callback, AttestationWrapper options);
}
