/*
 * Gives Room the update statement for study_subscriptions, plus the column binder that the insert
 * adapter also uses. bind fills placeholders 1 to 10 with every column, id included, then fills 11
 * with the same id for the WHERE clause. The row is therefore rewritten in place and keeps its
 * key.
 */
package app.subscription;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room update adapter of the subscription DAO (WordBuilder): rewrites the row with the
 * subscription's id.
 */
public final class SubscriptionUpdateAdapter extends EntityDeletionOrUpdateAdapter<StudySubscription> {
    public final WordBuilder dao;

    public SubscriptionUpdateAdapter(WordBuilder dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected final String createQuery() {
        // Eleven placeholders: the ten SET columns in the same order as the insert's column list,
        // then the WHERE id. OR ABORT fails the statement on a constraint violation.
        return "UPDATE OR ABORT `study_subscriptions` SET `id` = ?,`payAmount` = ?,`numberOfDays` = ?,`transactionCode` = ?,`emailAddress` = ?,`subscriptionType` = ?,`paymentProcessor` = ?,`startDate` = ?,`endDate` = ?,`isOnline` = ? WHERE `id` = ?";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, StudySubscription subscription) {
        bindColumns((SubscriptionConverters) dao.wordSet, statement, subscription);
        // Index 11 is the WHERE id; because index 1 receives the same value, the key itself never
        // changes.
        statement.bindLong(11, subscription.subscriptionId);
    }

    // Binds the ten columns of study_subscriptions in table order
    static void bindColumns(SubscriptionConverters converters, SupportSQLiteStatement statement, StudySubscription subscription) {
        // Indexes 1 to 10 follow the insert column order, so reordering them here also changes
        // what the insert adapter writes.
        statement.bindLong(1, subscription.subscriptionId);
        String amount = converters.fromBigDecimal(subscription.payAmount);
        // A null amount becomes SQL NULL; otherwise the plain decimal text is stored, e.g. 1E+3 is
        // written as "1000" with no exponent.
        if (amount == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, amount);
        }
        statement.bindLong(3, subscription.numberOfDays);
        // Columns 4 to 7 have no null branch, unlike the amount and the dates, so callers must
        // supply non-null strings for them.
        statement.bindString(4, subscription.transactionCode);
        statement.bindString(5, subscription.emailAddress);
        statement.bindString(6, subscription.subscriptionType);
        statement.bindString(7, subscription.paymentProcessor);
        Long start = converters.fromDate(subscription.startDate);
        // A null date becomes SQL NULL; otherwise the converter's epoch milliseconds are stored.
        if (start == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, start);
        }
        Long end = converters.fromDate(subscription.endDate);
        if (end == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, end);
        }
        // The flag is stored as the integer 1 for true or 0 for false.
        statement.bindLong(10, subscription.isOnline ? 1L : 0L);
    }
}
