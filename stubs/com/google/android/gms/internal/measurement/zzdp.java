package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for play-services-measurement's event handler proxy interface (not served).
 */
public interface zzdp {
    void zza(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
