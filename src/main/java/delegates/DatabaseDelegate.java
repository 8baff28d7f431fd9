/*
 * Room's open helper calls into this delegate to manage the subscription database. createAllTables
 * builds the table and room_master_table stamped with IDENTITY_HASH on a fresh file. dropAllTables
 * removes the table when Room recreates the schema. onValidateSchema compares the live table with
 * the entity's expected columns. onCreate and onOpen forward the opened database to
 * SubscriptionDatabase_Impl.
 */
package delegates;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ke.co.myfuture.storage.subscription.SubscriptionDatabase_Impl;

/**
 * Room's open-helper delegate for SubscriptionDatabase: creates, drops and checks the
 * study_subscriptions table (one row per StudySubscription, keyed by its id; amount as text, dates
 * as epoch milliseconds, isOnline as 0/1) and hands the opened database to the Room database.
 */
public final class DatabaseDelegate extends RoomOpenHelper.Delegate {
    /**
     * Recorded in room_master_table on creation and compared by Room when opening, so it has to
     * change whenever CREATE_TABLE or the validated columns change.
     */
    public static final String IDENTITY_HASH = "eda61623e95a12de4e0ac41ffa6b0504";
    public static final String TABLE = "study_subscriptions";
    /**
     * Must match onValidateSchema column for column, including NOT NULL and the primary key, or
     * validation fails even on a freshly created database.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `study_subscriptions` ("
            + "`id` INTEGER NOT NULL, `payAmount` TEXT, `numberOfDays` INTEGER NOT NULL, `transactionCode` TEXT, "
            + "`emailAddress` TEXT, `subscriptionType` TEXT, `paymentProcessor` TEXT, `startDate` INTEGER, "
            + "`endDate` INTEGER, `isOnline` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    public final SubscriptionDatabase_Impl database;
    public final int kind;

    /**
     * version is the schema version handed to RoomOpenHelper.Delegate.
     */
    public DatabaseDelegate(SubscriptionDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        // Creates Room's bookkeeping table and records the identity hash, so a later open
        // recognises this schema.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `study_subscriptions`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.onDatabaseCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        // Arguments: name, declared type, not-null, position in the primary key (1 only for id, 0
        // for every other column), default value, and where the expectation came from.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("payAmount", new TableInfo.Column("payAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("numberOfDays", new TableInfo.Column("numberOfDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("transactionCode", new TableInfo.Column("transactionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("subscriptionType", new TableInfo.Column("subscriptionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("paymentProcessor", new TableInfo.Column("paymentProcessor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo(TABLE, columns, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
        TableInfo found = TableInfo.read(db, TABLE);
        // Any difference in a column's type, nullability or key position fails validation; the
        // message puts both table descriptions side by side for the error Room raises.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "study_subscriptions(app.subscription.StudySubscription).\n Expected:\n"
                    + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
