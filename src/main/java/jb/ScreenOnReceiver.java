package jb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import ke.co.myfuture.services.SyncService;

/**
 * Registered by SyncService while it runs: when the screen comes on, it asks the service for
 * another sync pass, so a returning user sees fresh data.
 */
public final class ScreenOnReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            ContextCompat.startForegroundService(context, new Intent(context, SyncService.class));
        }
    }
}
