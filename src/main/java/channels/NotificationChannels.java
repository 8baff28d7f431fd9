/*
 * Holds the five channel ids and a factory for each channel's name and importance. The before-end
 * factory sets its own description; the other four channels get theirs from configure methods,
 * which also pass the channel on to ChannelCompat.configureChannel. Callers therefore pair each of
 * those factories with its configure method. NotificationChannel needs Android 8 or later.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import compat.ChannelCompat;

/**
 * The five channels App registers: contest reminders before a contest ends, subscription expiry,
 * contest showdowns, contest winners and point boosts.
 */
public final class NotificationChannels {
    /**
     * Notifications refer to channels by these ids, e.g. DatabaseProvider.showNotification uses
     * SHOWDOWN_CHANNEL. Changing an id after install creates a new channel and leaves the old one
     * in place.
     */
    public static final String BEFORE_END_CHANNEL = "before_end_channel";
    public static final String EXPIRY_CHANNEL = "expiry_channel";
    public static final String SHOWDOWN_CHANNEL = "showdown_channel";
    public static final String WINNER_CHANNEL = "winner_channel";
    public static final String BOOST_CHANNEL = "boost_channel";

    public static NotificationChannel createBeforeEndChannel() {
        // IMPORTANCE_HIGH allows heads-up display. Once the channel is registered, the app can no
        // longer change its importance.
        NotificationChannel channel = new NotificationChannel(BEFORE_END_CHANNEL, "Before a contest ends", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Reminds a student to finish a contest before it ends");
        return channel;
    }

    public static NotificationChannel createExpiryChannel() {
        return new NotificationChannel(EXPIRY_CHANNEL, "Subscription expiry", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createShowdownChannel() {
        return new NotificationChannel(SHOWDOWN_CHANNEL, "Contest showdowns", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createWinnerChannel() {
        return new NotificationChannel(WINNER_CHANNEL, "Contest winners", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createBoostChannel() {
        // IMPORTANCE_LOW shows the notification without sound.
        return new NotificationChannel(BOOST_CHANNEL, "Point boosts", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configureExpiryChannel(NotificationChannel channel) {
        channel.setDescription("Tells the parent when the subscription is about to end");
        // The description is set first so it is in place before the channel is handed to
        // ChannelCompat.
        ChannelCompat.configureChannel(channel);
    }

    public static void configureShowdownChannel(NotificationChannel channel) {
        channel.setDescription("Announces a contest between classmates");
        ChannelCompat.configureChannel(channel);
    }

    public static void configureWinnerChannel(NotificationChannel channel) {
        channel.setDescription("Announces who won a contest");
        ChannelCompat.configureChannel(channel);
    }

    public static void configureBoostChannel(NotificationChannel channel) {
        channel.setDescription("Tells a student of extra points earned");
        ChannelCompat.configureChannel(channel);
    }
}
