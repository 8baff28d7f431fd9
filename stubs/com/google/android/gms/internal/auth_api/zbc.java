package com.google.android.gms.internal.auth_api;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-auth's parcel helpers (Google sign-in is a stand-in here): zba reads a
 * flagged Parcelable (0 is null), zbb refuses a parcel with unread data.
 */
public final class zbc {
    private zbc() {
    }

    public static Parcelable zba(Parcel parcel, Parcelable.Creator<? extends Parcelable> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void zbb(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }
}
