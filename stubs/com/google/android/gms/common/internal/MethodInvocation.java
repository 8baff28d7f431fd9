package com.google.android.gms.common.internal;

import android.os.Parcelable;

import bratetia.TypedParcelCreator;

/**
 * Stand-in record for play-services-base's MethodInvocation: the values bratetia.TypedParcelCreator type
 * 21 decodes.
 */
public final class MethodInvocation {
    /**
     * CREATOR is here, yet unlike play-services-base's class this one is not Parcelable and has no
     * writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(21);
    public final int value1;
    public final int value2;
    public final int value3;
    public final long longValue4;
    public final long longValue5;
    public final String text6;
    public final String text7;
    public final int value8;
    public final int value9;

    public MethodInvocation(int value1, int value2, int value3, long longValue4, long longValue5, String text6, String text7, int value8, int value9) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.longValue4 = longValue4;
        this.longValue5 = longValue5;
        this.text6 = text6;
        this.text7 = text7;
        this.value8 = value8;
        this.value9 = value9;
    }
}
