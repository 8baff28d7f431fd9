package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;

import java.util.ArrayList;

import app.parcel2.ChannelIdValue;

/**
 * Stand-in record for play-services-fido's u2f SignRequestParams: the values
 * app.parcel2.TypedParcelCreator type 0 decodes.
 */
public final class SignRequestParams {
    public final Integer integerField2;
    public final Double doubleField3;
    public final Uri uri;
    public final byte[] bytes;
    public final ArrayList payloads;
    public final ChannelIdValue channelIdValue;
    public final String stringField8;

    /**
     * Unlike play-services-fido's class, it is not Parcelable and its constructor checks no
     * argument.
     */
    public SignRequestParams(Integer integerField2, Double doubleField3, Uri uri, byte[] bytes, ArrayList payloads, ChannelIdValue channelIdValue, String stringField8) {
        this.integerField2 = integerField2;
        this.doubleField3 = doubleField3;
        this.uri = uri;
        this.bytes = bytes;
        this.payloads = payloads;
        this.channelIdValue = channelIdValue;
        this.stringField8 = stringField8;
    }
}
