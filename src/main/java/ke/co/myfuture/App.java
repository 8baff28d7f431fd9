/*
 * At startup on Android 8.0 and later, builds five notification channels and registers them with
 * the system NotificationManager. Each channel goes through the same three steps in order: a
 * ChannelCompat.prepareChannel call, creation by a NotificationChannels factory, then
 * configuration. The first channel is configured through ChannelCompat and the other four through
 * NotificationChannels. Registration happens only after all five are built and configured.
 */
package ke.co.myfuture;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import base.BaseApplication;

import channels.NotificationChannels;

import compat.ChannelCompat;

public final class App extends BaseApplication {
    @Override
    public void onCreate(){
        super.onCreate();
        // NotificationChannel and createNotificationChannel exist only from API 26 (O), so earlier
        // versions skip channel setup entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            System.out.println("Creating notification channels");
            NotificationChannel beforeEndChannel, expiryChannel, showdownChannel, winnerChannel, boostChannel;
            ChannelCompat.prepareChannel();
            beforeEndChannel = NotificationChannels.createBeforeEndChannel();
            ChannelCompat.configureChannel(beforeEndChannel);
            ChannelCompat.prepareChannel();
            expiryChannel = NotificationChannels.createExpiryChannel();
            NotificationChannels.configureExpiryChannel(expiryChannel);
            ChannelCompat.prepareChannel();
            showdownChannel = NotificationChannels.createShowdownChannel();
            NotificationChannels.configureShowdownChannel(showdownChannel);
            ChannelCompat.prepareChannel();
            winnerChannel = NotificationChannels.createWinnerChannel();
            NotificationChannels.configureWinnerChannel(winnerChannel);
            ChannelCompat.prepareChannel();
            boostChannel = NotificationChannels.createBoostChannel();
            NotificationChannels.configureBoostChannel(boostChannel);
            // Registering a channel whose ID already exists does not reset the user's settings for
            // it, so repeating this on every launch keeps those settings.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(beforeEndChannel);
            notificationManager.createNotificationChannel(expiryChannel);
            notificationManager.createNotificationChannel(showdownChannel);
            notificationManager.createNotificationChannel(winnerChannel);
            notificationManager.createNotificationChannel(boostChannel);
        }
    }

}
