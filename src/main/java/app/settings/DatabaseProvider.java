/*
 * Hands out one shared database instance for the provider kind fixed at construction, and offers
 * static helpers for a dialog and a notification. Kinds 16 and 21 and the default lazily create
 * ChatDatabase, StudentStore and QuizDatabase in those classes' static instance fields, locking on
 * this provider. Kind 18 is passed on to ContestDatabase.getInstance.
 */
package app.settings;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.garvatix.ContestDatabase;
import app.garvatix.QuizDatabase;
import app.garvatix.StudentStore;

import channels.NotificationChannels;

import chat.ChatDatabase;

/**
 * Companion of the databases reached through a provider field (ChatDatabase.helperFactory,
 * ContestDatabase.provider, StudentStore.helper, QuizDatabase.Companion): getInstance gives
 * the one instance of the database its kind names. It also shows the contest alerts and
 * notifications.
 */
public final class DatabaseProvider<T> {
    public final int kind;

    public DatabaseProvider(int kind, int variant) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public final T getInstance(Context context) {
        // Every kind not listed falls to default and gets QuizDatabase, not only a quiz kind.
        switch (kind) {
            case 16:
                // The outer null check skips the lock once the instance exists. The inner check
                // repeats it because another thread may have created the instance while this one
                // waited for the lock.
                if (ChatDatabase.instance == null) synchronized (this) {
                    if (ChatDatabase.instance == null) {
                        // The application context is stored rather than the caller's, so the
                        // long-lived instance does not keep an activity alive.
                        ChatDatabase.instance = new ChatDatabase(context.getApplicationContext());
                    }
                }
                return (T) ChatDatabase.instance;
            case 18:
                // Creation and reuse for this kind are left to ContestDatabase.getInstance.
                return (T) ContestDatabase.getInstance(context);
            case 21:
                if (StudentStore.instance == null) synchronized (this) {
                    if (StudentStore.instance == null) {
                        StudentStore.instance = new StudentStore(context.getApplicationContext());
                    }
                }
                return (T) StudentStore.instance;
            default:
                if (QuizDatabase.instance == null) synchronized (this) {
                    if (QuizDatabase.instance == null) {
                        QuizDatabase.instance = new QuizDatabase(context.getApplicationContext());
                    }
                }
                return (T) QuizDatabase.instance;
        }
    }

    /**
     * The context must be an activity with an AppCompat theme, as the androidx AlertDialog needs
     * one to show.
     */
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showNotification(Context context, String title, String message) {
        // On Android 8 and later the notification only appears if SHOWDOWN_CHANNEL has already
        // been registered.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannels.SHOWDOWN_CHANNEL)
                .setSmallIcon(ke.co.myfuture.R.drawable.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        // The id is the current time in milliseconds taken modulo Integer.MAX_VALUE, so it fits in
        // a non-negative int. For example, 2147483650 ms gives id 3. Calls in different
        // milliseconds usually post separate notifications, while two calls in the same
        // millisecond share an id and the later one replaces the earlier.
        NotificationManagerCompat.from(context).notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
    }
}
