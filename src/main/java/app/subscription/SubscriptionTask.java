/*
 * Callable that writes one StudySubscription through the Room database held by a WordBuilder,
 * inside its own transaction. The builder must come from its RoomDatabase constructor, where
 * testWord is the database, word the insert adapter and wordList the update adapter.
 */
package app.subscription;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SubscriptionTask implements Callable {
    public final int operation;
    public final WordBuilder dao;
    public final StudySubscription subscription;

    public SubscriptionTask(WordBuilder dao, StudySubscription subscription, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.subscription = subscription;
    }

    // Operation 0 inserts the subscription; any other value runs the second adapter's statement.
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int operation = this.operation;
        StudySubscription subscription = this.subscription;
        WordBuilder dao = this.dao;
        switch (operation) {
            case 0:
                ((RoomDatabase) dao.testWord).beginTransaction();
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back.
                try {
                    ((SubscriptionInsertAdapter) dao.word).insert(subscription);
                    ((RoomDatabase) dao.testWord).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.testWord).endTransaction();
                }
                return unit;
            default:
                ((RoomDatabase) dao.testWord).beginTransaction();
                try {
                    SubscriptionUpdateAdapter adapter = (SubscriptionUpdateAdapter) dao.wordList;
                    // The statement is borrowed from the adapter and released in finally, so it is
                    // returned even when binding or execution throws.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, subscription);
                        // The affected row count is ignored; a subscription with no matching row
                        // changes nothing and raises no error.
                        statement.executeUpdateDelete();
                    } finally {
                        adapter.release(statement);
                    }
                    ((RoomDatabase) dao.testWord).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.testWord).endTransaction();
                }
                return unit;
        }
    }

    @Override
    public final Object call() {
        // Both branches just run execute, which does its own switch on operation, and the result
        // is always Unit.INSTANCE.
        int operation = this.operation;
        Unit unit = Unit.INSTANCE;
        switch (operation) {
            case 0:
                {
                    execute();
                    return unit;
                }
            default:
                {
                    execute();
                    return unit;
                }
        }
    }
}
