package app.core2;

import app.storage.Database;

/**
 * Stand-in for the Room insertion adapters WorkManager's DAOs build (one class by kind); it keeps
 * its owner, database and kind.
 */
public final class InsertAdapter {
    public final Object owner;
    public final Database database;
    public final int kind;

    public InsertAdapter(Object owner, Database database, int kind) {
        this.owner = owner;
        this.database = database;
        this.kind = kind;
    }
}
