/*
 * Mirrors the Preference insertion adapter in WorkManager's PreferenceDao_Impl.
 */
package app.core2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

/** Stand-in for the insertion adapter of WorkManager's PreferenceDao_Impl, the one TaggedHolder makes. */
public final class RowInsertAdapter extends EntityInsertionAdapter<Preference> {

    /**
     * The owner and kind are ignored, and only the database reaches Room; the generated adapter
     * takes the database alone.
     */
    public RowInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Preference preference) {
        if (preference.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, preference.getKey());
        }
        if (preference.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, preference.getValue());
        }
    }
}
