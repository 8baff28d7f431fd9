/*
 * Supplies the SQL for a shared Room statement that deletes SystemIdInfo rows by work spec id.
 */
package app.core2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSystemIdInfoStatement extends SharedSQLiteStatement {

    public final int variant;

    public DeleteSystemIdInfoStatement(RoomDatabase db, int i) {
        super(db);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // Variant 0 also matches the generation; any other variant deletes the rows for every
        // generation of that id.
        switch (this.variant) {
            case 0 : return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default : return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }

}
