/*
 * Gives Room the insert statement for study_subscriptions. Binding goes through
 * SubscriptionUpdateAdapter.bindColumns, with the DAO's wordSet as the converters, so the insert
 * and update adapters write the ten columns the same way.
 */
package app.subscription;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room insertion adapter of the subscription DAO (WordBuilder): one row of study_subscriptions.
 */
public final class SubscriptionInsertAdapter extends EntityInsertionAdapter<StudySubscription> {
    public final WordBuilder dao;

    public SubscriptionInsertAdapter(WordBuilder dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected final String createQuery() {
        // The column list order must match the indexes used by bindColumns. OR ABORT makes a
        // constraint failure such as a duplicate key fail the statement instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `study_subscriptions` (`id`,`payAmount`,`numberOfDays`,`transactionCode`,`emailAddress`,`subscriptionType`,`paymentProcessor`,`startDate`,`endDate`,`isOnline`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, StudySubscription subscription) {
        // dao.wordSet must be a SubscriptionConverters, or this cast throws ClassCastException.
        SubscriptionUpdateAdapter.bindColumns((SubscriptionConverters) dao.wordSet, statement, subscription);
    }
}
