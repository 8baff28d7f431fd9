/*
 * Room database implementation for the single study_subscriptions table. createOpenHelper wires a
 * DatabaseDelegate into Room's RoomOpenHelper, and that delegate drives the create and open hooks
 * at the end. The open hook stores the connection and starts invalidation tracking before user
 * callbacks run. subscriptionDao lazily builds one WordBuilder per database, and clearAllTables
 * empties the table off the main thread.
 */
package ke.co.myfuture.storage.subscription;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.subscription.WordBuilder;

import delegates.DatabaseDelegate;

public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {

    public static final int defaultFlag = 0;
    /**
     * Built on the first subscriptionDao call; volatile so the unlocked read sees a fully
     * constructed DAO.
     */
    public volatile WordBuilder _subscriptionDao;


    @Override
    public final Map getRequiredTypeConverters() {
        // Maps the DAO class to an empty list, meaning it needs no type converters.
        final HashMap hashMap = new HashMap();
        hashMap.put(WordBuilder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps, so study_subscriptions is the only table tracked for
        // changes.
        final HashMap hashMap = new HashMap(0);
        final HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "study_subscriptions");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration dbconfig) {
        final DatabaseDelegate delegate = new DatabaseDelegate(this, 1, 1);
        // When the database opens, RoomOpenHelper checks the two hash strings against the identity
        // stored in the database file. The delegate supplies the create and open steps.
        final RoomOpenHelper open = new RoomOpenHelper(
                dbconfig,
                delegate,
                "eda61623e95a12de4e0ac41ffa6b0504",
                "4906e2de73c19145fc2c8b17ae68c452");

        Context context = dbconfig.context;
        String str = dbconfig.name;
        // The two false flags set useNoBackupDirectory and allowDataLossOnRecovery to false.
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, str, open, false, false);
        // The helper is built by the factory held in the configuration, so the SQLite backend
        // comes from how the database was built.
        SupportSQLiteOpenHelper openHelper = dbconfig.sqliteOpenHelperFactory.create(config);
        return openHelper;
    }

    @Override
    public final WordBuilder subscriptionDao() {

        // Checks without a lock first; the synchronized block checks again so concurrent first
        // calls still share one WordBuilder.
        if (_subscriptionDao != null) {
            return _subscriptionDao;
        } else {
            synchronized (this) {
                if (_subscriptionDao == null) {
                    _subscriptionDao = new WordBuilder(this);
                }
                return _subscriptionDao;
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpec) {
        // Returns a new empty list, so Room applies no automatic migrations.
        return new ArrayList();
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the delete and
        // VACUUM block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `study_subscriptions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally even if the delete fails. The checkpoint copies the write-ahead log
            // into the main file. VACUUM is skipped while a transaction is still open, because
            // SQLite rejects it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by the open-helper delegate once the database file is created. */
    public final void onDatabaseCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /** Called by the open-helper delegate each time the database is opened. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // Stored before invalidation tracking starts and before callbacks run, so both can use
        // this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}
