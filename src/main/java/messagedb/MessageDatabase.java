package messagedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The HTML messages shown on the main screen (PaymentDialogHelper.showPrompt): table
 * message(id, html, displayed), where displayed counts how often a message was shown.
 */
public final class MessageDatabase extends SQLiteOpenHelper {
    public final SQLiteDatabase reader;
    public final SQLiteDatabase writer;

    public MessageDatabase(Context context) {
        super(context, "messages.db", null, 1);
        this.writer = getWritableDatabase();
        this.reader = getReadableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message(id INTEGER PRIMARY KEY, html TEXT NOT NULL, displayed INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS message");
        onCreate(db);
    }
}
