package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ke.co.myfuture.services.SyncService;
import validation.RandomUtil;

/**
 * Registered by the main screen (MessageHandler type 4) for connectivity changes: when the phone is
 * online again, the background sync runs.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (RandomUtil.isOnline(context)) {
            RandomUtil.startService(context, new Intent(context, SyncService.class));
        }
    }
}
