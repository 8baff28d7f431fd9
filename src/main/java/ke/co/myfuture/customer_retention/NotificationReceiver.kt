/*
 * Shows a "we miss you" notification whenever this receiver gets a broadcast, whatever that
 * broadcast carries. Tapping the notification opens EntryActivity through a PendingIntent and then
 * dismisses the notification. Each call posts under the same notification id, so a new reminder
 * takes the place of any earlier one that is still showing.
 */
package ke.co.myfuture.customer_retention

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import ke.co.myfuture.R
import ke.co.myfuture.activities.EntryActivity

class NotificationReceiver:BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // This local shadows the `intent` parameter, so nothing from the received broadcast is
        // read.
        val intent=Intent(context, EntryActivity::class.java)
        // With request code 0 and FLAG_UPDATE_CURRENT, the same PendingIntent slot is reused.
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val pendingIntent=PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8.0 and later the notification is posted to the "miss_you_channel" channel
        // id.
        val notificationBuilder = NotificationCompat.Builder(context,"miss_you_channel")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle("We miss you \u2764\uFE0F")
            .setContentText("Come back and check out our new content!")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val notificationManager=context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 0 is fixed, so this replaces any notification already posted with id 0 by this app.
        notificationManager.notify(0,notificationBuilder.build())
    }

}
