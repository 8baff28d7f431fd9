package com.google.android.gms.fido.common;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;
import app.transport.UnsupportedTransportException;

/**
 * Stand-in for play-services-fido's Transport (play-services-fido is not in this build): the values
 * app.fido.parcel.TypedParcelCreator type 10 reads by name.
 */
public enum Transport {
    BLUETOOTH_CLASSIC("bt"),
    BLUETOOTH_LOW_ENERGY("ble"),
    NFC("nfc"),
    USB("usb"),
    INTERNAL("internal"),
    HYBRID("hybrid");

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(10);

    /**
     * Unlike play-services-fido's Transport, toString is not overridden, so it gives the constant
     * name, not wireName.
     */
    public final String wireName;

    Transport(String wireName) {
        this.wireName = wireName;
    }

    public static Transport a(String value) throws UnsupportedTransportException {
        for (Transport item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedTransportException(value);
    }
}
