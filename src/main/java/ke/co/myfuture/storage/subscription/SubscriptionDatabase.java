/*
 * Declares the Room database for subscription records with one DAO accessor. getDatabase hands out
 * a single process-wide instance, built lazily on first call.
 */
package ke.co.myfuture.storage.subscription;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.subscription.WordBuilder;

import app.settings.RemoteConfigHelper;

public abstract class SubscriptionDatabase extends RoomDatabase {

    public static final RemoteConfigHelper databaseVersion = new RemoteConfigHelper(23, 0);

    /**
     * Marked volatile so a thread that sees a non-null value also sees the fully built database.
     */
    public static volatile SubscriptionDatabase instance;

    public abstract WordBuilder subscriptionDao();

    /** The one Room database of subscription records, made on first use. */
    public static SubscriptionDatabase getDatabase(Context context) {
        SubscriptionDatabase database = instance;
        // Double-checked locking: once the instance exists, this fast path skips the lock. The
        // second read inside the lock stops two threads that both saw null from building two
        // databases.
        if (database == null) {
            synchronized (SubscriptionDatabase.class) {
                database = instance;
                if (database == null) {
                    // Uses the application context so the database does not keep the caller's
                    // activity alive.
                    database = Room.databaseBuilder(context.getApplicationContext(), SubscriptionDatabase.class, "subscription_database").build();
                    instance = database;
                }
            }
        }
        return database;
    }

}
