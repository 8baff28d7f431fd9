package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** Stand-in for play-services-base's RemoteCall: a call on a client that completes a task. */
public interface RemoteCall {
    void accept(Object client, Object source) throws RemoteException;
}
