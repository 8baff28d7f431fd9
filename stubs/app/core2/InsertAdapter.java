package app.core2;

import androidx.room.RoomDatabase;

/**
 * Stand-in for the Room insertion adapters of WorkManager's generated DAOs (kind 4: WorkProgress),
 * merged into one class with a kind; the copies only make it.
 */
public final class InsertAdapter {
    public final Object dao;
    public final RoomDatabase database;
    public final int kind;

    public InsertAdapter(Object dao, RoomDatabase database, int kind) {
        this.dao = dao;
        this.database = database;
        this.kind = kind;
    }
}
