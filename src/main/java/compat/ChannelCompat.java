package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Channel settings shared by the app's notification channels (API 26+ only).
 */
public final class ChannelCompat {

    /** Runs before each channel is made; the API level is checked by the caller, so nothing is left to do. */
    public static void prepareChannel() {
    }

    /** Alerts on a channel of high importance light, vibrate and badge the launcher icon. */
    public static void configureChannel(NotificationChannel channel) {
        boolean alerting = channel.getImportance() >= NotificationManager.IMPORTANCE_HIGH;
        channel.enableLights(alerting);
        channel.enableVibration(alerting);
        channel.setShowBadge(true);
    }
}
