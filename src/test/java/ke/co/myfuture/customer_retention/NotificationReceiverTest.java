/*
 * Checks the reminder that EntryActivity schedules. After setup, the test fires the next scheduled
 * alarm's PendingIntent and idles the main looper, so the broadcast is handled. It then checks
 * that notification id 0 was posted on a channel that exists, and that its content intent opens
 * EntryActivity.
 */
package ke.co.myfuture.customer_retention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import ke.co.myfuture.activities.EntryActivity;
import ke.co.myfuture.activities.EntryActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    // A reminder EntryActivity schedules posts its notification on a channel that exists, and a tap opens EntryActivity
    @Test
    public void aScheduledReminderPostsANotificationThatOpensEntry() throws Exception {
        // Resets singletons kept in static fields from earlier tests.
        EntryActivityTest.resetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        // Setting up EntryActivity is what schedules the alarm read below.
        Robolectric.buildActivity(EntryActivity.class).setup();
        // Clears the activities EntryActivity started during setup, so the final assertion sees
        // only the activity started by the notification tap.
        shadowOf(app).clearNextStartedActivities();

        // The alarm's PendingIntent is sent directly instead of waiting for its time.
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Reads the notification posted with id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull("no reminder posted", notification);
        // A notification whose channel does not exist would fail here, and the message names that
        // channel.
        assertNotNull("no channel " + notification.getChannelId(), manager.getNotificationChannel(notification.getChannelId()));
        // Sending the content intent stands in for tapping the notification; idling lets the
        // activity start be recorded.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EntryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
