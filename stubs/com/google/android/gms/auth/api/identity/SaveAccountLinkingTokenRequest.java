/*
 * Plain holder of six values; unlike the library class, not Parcelable.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import java.util.ArrayList;

/**
 * Stand-in record for play-services-auth's SaveAccountLinkingTokenRequest: the values
 * bratetia.TypedParcelCreator type 2 decodes.
 */
public final class SaveAccountLinkingTokenRequest {
    public final PendingIntent pendingIntent;
    public final String text2;
    public final String text3;
    public final ArrayList list;
    public final String text5;
    public final int value;

    public SaveAccountLinkingTokenRequest(PendingIntent pendingIntent, String text2, String text3, ArrayList list, String text5, int value) {
        this.pendingIntent = pendingIntent;
        this.text2 = text2;
        this.text3 = text3;
        this.list = list;
        this.text5 = text5;
        this.value = value;
    }
}
