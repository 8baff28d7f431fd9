/*
 * Starts the app. On Android 8 and later it registers the reminder notification channel. It then
 * schedules daily reminder alarms for several days ahead and hands further start-up work to a
 * BackgroundTask thread paired with a MessageHandler on the main looper. When there is no cached
 * remote config and no parent account, it first starts SyncService and raises delayMillis from 200
 * to 5000 before the handler is built.
 */
package ke.co.myfuture.activities

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import channels.ReminderChannel
import app.callbacks.MessageHandler
import notifications.ChannelSupport
import app.settings.RemoteConfigHelper
import validation.RandomUtil
import app.task.BackgroundTask
import java.util.Calendar
import ke.co.myfuture.R
import ke.co.myfuture.customer_retention.NotificationReceiver
import ke.co.myfuture.services.SyncService

class EntryActivity : AppCompatActivity() {
    lateinit var backgroundHandler: MessageHandler
    /**
     * Public JVM field: 200 ms by default, 5000 ms when a first sync has to be started.
     */
    @JvmField var delayMillis = 200L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("In EntryActivity")


        setContentView(R.layout.entry_activity)

        // Notification channels exist only from API 26, and the channel has to be registered
        // before notifications on it can be shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare()
            val channel: NotificationChannel = ReminderChannel.create()
            ReminderChannel.configure(channel)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Schedule the daily notifications
        scheduleNotifications(this,0)

        println("After show view")
        // Sync starts only when both checks come up empty: nothing cached from remote config and a
        // parent count of zero.
        if (!RemoteConfigHelper.hasCachedValue(this) && RandomUtil.getParentCount(this) == 0) {
            println("Account has no parent")
            delayMillis = 5000
            val intent = Intent(this, SyncService::class.java)
            RandomUtil.startService(this, intent)

        }


        // The handler is assigned before start(), so it already exists when the thread begins.
        val thread = BackgroundTask(this, 1)
        backgroundHandler = MessageHandler(this, thread,
            Looper.myLooper()!!,
            0)
        thread.start()

    }
    /**
     * Schedules four daily repeating alarms for dayOffset, then recurses up to offset 5, giving
     * six calls, 24 alarms and request codes 0 to 23. A repeating alarm with a matching
     * PendingIntent replaces the old one, so running this again on a later launch resets the same
     * 24 alarms rather than adding more.
     */
    fun scheduleNotifications(context: Context, dayOffset: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, NotificationReceiver::class.java)

        // One PendingIntent per alarm (request code dayOffset*4 + slot), or each alarm would replace the last
        val pendingIntent = { slot: Int -> PendingIntent.getBroadcast(
            context,
            dayOffset * 4 + slot,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ) }

        // currentTimeMillis is read once, so all four past-time checks compare against the same
        // instant.
        val calendar = Calendar.getInstance()
        val currentTimeMillis = calendar.timeInMillis

        // Set the alarm to start at 14:00
        calendar[Calendar.HOUR_OF_DAY] = 14
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        if (calendar.timeInMillis <= currentTimeMillis) {
            // If that time has already passed today, schedule for the next day
            calendar.add(Calendar.DATE, 1)
        }

        // Adjust calendar to include a delay in terms of days
        calendar.add(Calendar.DATE, dayOffset)

        // RTC_WAKEUP fires at wall-clock time and wakes the device; INTERVAL_DAY repeats it every
        // day from that first trigger.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent(0)
        )

        // Only the first slot adds dayOffset; the later slots change just the time on the date the
        // calendar already holds. Example at 15:00 with offset 0: 14:00 has passed, so the first
        // alarm is tomorrow at 14:00, and the 20:00 alarm lands tomorrow too.
        calendar[Calendar.HOUR_OF_DAY] = 20
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        if (calendar.timeInMillis <= currentTimeMillis) {
            // If that time has already passed today, schedule for the next day
            calendar.add(Calendar.DATE, 1)
        }



        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent(1)
        )


        calendar[Calendar.HOUR_OF_DAY] = 14
        calendar[Calendar.MINUTE] = 25
        calendar[Calendar.SECOND] = 0

        if (calendar.timeInMillis <= currentTimeMillis) {
            // If that time has already passed today, schedule for the next day
            calendar.add(Calendar.DATE, 1)
        }
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent(2)
        )

        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 50
        calendar[Calendar.SECOND] = 0

        if (calendar.timeInMillis <= currentTimeMillis) {
            // If that time has already passed today, schedule for the next day
            calendar.add(Calendar.DATE, 1)
        }


        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent(3)
        )

        // Recursively schedule the next set of notifications
        if (dayOffset < 5) {
            // Recursion stops after dayOffset 5, so depth is bounded at six calls.
            scheduleNotifications(context,dayOffset + 1)
        }
    }

}
