package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;

import java.util.ArrayList;

import app.parcel2.ChannelIdValue;

/**
 * Stand-in record for play-services-fido's u2f RegisterRequestParams: the values
 * app.parcel.SwitchingCreator kind 28 decodes.
 */
public final class RegisterRequestParams {
    public final Integer number;
    public final Double decimal;
    public final Uri uri;
    public final ArrayList signRequests;
    public final ArrayList keyHandles;
    public final ChannelIdValue channelIdValue;
    public final String text;

    /**
     * Unlike play-services-fido's class, it is not Parcelable and its constructor checks no
     * argument.
     */
    public RegisterRequestParams(Integer number, Double decimal, Uri uri, ArrayList signRequests, ArrayList keyHandles, ChannelIdValue channelIdValue, String text) {
        this.number = number;
        this.decimal = decimal;
        this.uri = uri;
        this.signRequests = signRequests;
        this.keyHandles = keyHandles;
        this.channelIdValue = channelIdValue;
        this.text = text;
    }
}
