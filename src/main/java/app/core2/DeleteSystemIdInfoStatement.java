package app.core2;

import room.Database;

import sql.SharedStatement;

public final class DeleteSystemIdInfoStatement extends SharedStatement {

    public final int variant;

    public DeleteSystemIdInfoStatement(Database db, int i) {
        this.variant = i;
        super(db);
    }

    @Override
    public final String createQuery() {
        // Variant 0 deletes one generation; any other variant deletes all rows for the work spec.
        switch (this.variant) {
            case 0 : return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default : return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }

}
