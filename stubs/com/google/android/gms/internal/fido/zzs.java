package com.google.android.gms.internal.fido;

import app.parcel.PublicKeyCredentialCreationOptions;
import tasks.TaskCallback;

/** Stand-in for play-services-fido's Fido2 app service interface (play-services-fido is not in this build). */
public interface zzs {
    void zzc(TaskCallback callback, PublicKeyCredentialCreationOptions options);
}
