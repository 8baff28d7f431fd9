package ke.co.myfuture.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ia.q_2;

import ke.co.myfuture.services.SyncService;

import app.settings.RemoteConfigHelper;

import validation.RandomUtil;

public final class AlarmReciever extends BroadcastReceiver {

    public static final RemoteConfigHelper syncInterval = new RemoteConfigHelper(20, 0);


    @Override
    public final void onReceive(Context context, Intent intent) {
        q_2.s(context, "context");
        q_2.s(intent, "intent");
        RandomUtil.startService(context,new Intent(context, SyncService.class));

    }
}
