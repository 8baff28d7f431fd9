package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import compat.ChannelCompat;

/**
 * The reminder channel EntryActivity registers (API 26+): NotificationReceiver posts its
 * "We miss you" reminders on it.
 */
public final class ReminderChannel {
    public static final String MISS_YOU_CHANNEL = "miss_you_channel";

    public static NotificationChannel create() {
        return new NotificationChannel(MISS_YOU_CHANNEL, "Reminders", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription("Reminds the student to come back and study");
        ChannelCompat.configureChannel(channel);
    }
}
