/*
 * Gives Room the delete statement for study_subscriptions and binds only the subscription's id
 * into its single placeholder, so the row is matched by id whatever the other fields hold.
 */
package app.subscription;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room deletion adapter of the subscription DAO (WordBuilder): removes the row with the
 * subscription's id.
 */
public final class SubscriptionDeleteAdapter extends EntityDeletionOrUpdateAdapter<StudySubscription> {
    public final WordBuilder dao;

    public SubscriptionDeleteAdapter(WordBuilder dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM `study_subscriptions` WHERE `id` = ?";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, StudySubscription subscription) {
        // Placeholder 1 is the only one in the query. If no row has this id, nothing is deleted
        // and no error is raised.
        statement.bindLong(1, subscription.subscriptionId);
    }
}
