package ke.co.myfuture.receivers;

import android.content.Context;

import app.settings.RemoteConfigHelper;

import java.util.Calendar;

/**
 * MainActivityy's background-sync alarm: right after the pending AlarmReciever alarm is cancelled,
 * it sets a new one a day later, so that AlarmReciever starts SyncService when the app has not been
 * opened for a day.
 */
public final class SyncAlarm {
    public SyncAlarm(Context context) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DATE, 1);
        RemoteConfigHelper.Companion.scheduleAlarm(context, time);
    }
}
