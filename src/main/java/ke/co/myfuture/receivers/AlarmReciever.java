/*
 * Reacts to any broadcast it receives by passing an Intent aimed at SyncService to
 * RandomUtil.startService with the receiver's context. The contents of the incoming intent are not
 * read.
 */
package ke.co.myfuture.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import ke.co.myfuture.services.SyncService;

import app.settings.RemoteConfigHelper;

import validation.RandomUtil;

public final class AlarmReciever extends BroadcastReceiver {

    public static final RemoteConfigHelper syncInterval = new RemoteConfigHelper(20, 0);


    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        RandomUtil.startService(context,new Intent(context, SyncService.class));

    }
}
