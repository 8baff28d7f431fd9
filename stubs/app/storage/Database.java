package app.storage;

import androidx.room.RoomDatabase;

/**
 * Stand-in for WorkManager's WorkDatabase as the merged copies name it: the RoomDatabase its DAOs
 * run on, with Room's assertNotMainThread under the name the copies call.
 */
public abstract class Database extends RoomDatabase {
    public final void checkNotMainThread() {
        assertNotMainThread();
    }
}
