/*
 * Keeps the chat data in a local SQLite database, with tables for groups, people, messages,
 * memberships and viewers, plus two outbox tables whose rows ChatSyncManager sends to the server.
 * Constructing it opens its read and write handles at once, which creates or rebuilds the schema
 * through onCreate and onUpgrade. The read methods turn cursor rows into ChatGroup, ChatMessage
 * and Person objects. readGroup calls readMessage for the group's newest message, and readMessage
 * calls getPerson for its sender, so building one group can run up to three queries. getGroupIds
 * returns the stored group ids as text that other queries drop into their IN lists.
 */
package chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import app.settings.DatabaseProvider;

public final class ChatDatabase extends SQLiteOpenHelper {
    public static volatile ChatDatabase instance;
    public static final DatabaseProvider<ChatDatabase> helperFactory = new DatabaseProvider<>(16, 0);
    /**
     * Field initializers run after the super constructor, so both handles open during
     * construction; the first open of a new file runs onCreate, and a different stored version
     * runs onUpgrade or onDowngrade.
     */
    public SQLiteDatabase readDb = getReadableDatabase();
    public SQLiteDatabase writeDb = getWritableDatabase();

    // the one instance, for callers that reach it from the class (Kotlin); the same as helperFactory.getInstance
    public static ChatDatabase getInstance(Context context) {
        return helperFactory.getInstance(context);
    }

    public ChatDatabase(Context context) {
        super(context, "chatDatabe", null, 3);
    }

    // Comma-separated list of all stored group ids
    public final String getGroupIds() {
        // Stays empty when readDb is null or the table has no rows, so callers get an empty string
        // rather than null.
        String join = "";
        SQLiteDatabase readDb = this.readDb;
        Cursor listid = null;
        if (readDb != null) {
            listid = readDb.rawQuery("SELECT groupId FROM grouptable", (String[])null);
        }

        boolean hasRow = listid != null && listid.moveToFirst();
        if (hasRow) {
            do {
                Long id;
                // Only the first id goes in without a separator; ids 3 then 7 give "3, 7".
                if (join.length() > 0) {
                    id = listid.getLong(listid.getColumnIndex("groupId"));
                    join = (new StringBuilder()).append(join).append(", ").append(id).toString();
                } else {
                    id = listid.getLong(listid.getColumnIndex("groupId"));
                    join = (new StringBuilder()).append(join).append(id).toString();
                }
            } while (listid != null && listid.moveToNext());
        }
        if (listid != null) {
            listid.close();
        }

        return join;
    }

    /**
     * The cursor must already sit on a messageTable row; a null message column makes the not-null
     * check throw NullPointerException, and the sender comes from a separate query, so it is null
     * when personTable has no such id.
     */
    public final ChatMessage readMessage(Cursor cursor) {
        ChatMessage message = new ChatMessage();
        message.groupId = cursor.getLong(cursor.getColumnIndex("groupId"));
        message.senderId = cursor.getLong(cursor.getColumnIndex("personId"));
        message.time = cursor.getLong(cursor.getColumnIndex("time_in_seconds"));
        String text = cursor.getString(cursor.getColumnIndex("message"));
        Intrinsics.checkNotNullExpressionValue(text, "cursor.getString(cursor.getColumnIndex(MESSAGE))");
        message.message = text;
        message.messageId = cursor.getInt(cursor.getColumnIndex("messageId"));
        message.sender = this.getPerson(cursor.getLong(cursor.getColumnIndex("personId")));
        return message;
    }

    public final Person getPerson(long personId) {
        Person result = null;
        // Matches on personId and keeps only the first row; with no match the result stays null.
        String query = "SELECT * FROM personTable WHERE personId = '" + personId + "';";
        SQLiteDatabase db = this.readDb;
        Intrinsics.checkNotNull(db);
        Cursor personCursor = db.rawQuery(query, (String[])null);
        if (personCursor.moveToFirst()) {
            Person person = new Person();
            person.personId = personCursor.getLong(personCursor.getColumnIndex("personId"));
            person.name = personCursor.getString(personCursor.getColumnIndex("personName"));
            person.personId = personCursor.getLong(personCursor.getColumnIndex("personId"));
            result = person;
        }
        personCursor.close();

        return result;
    }

    public final ChatGroup readGroup(Cursor cursor) {
        ChatGroup group = new ChatGroup();
        group.id = cursor.getLong(cursor.getColumnIndex("groupId"));
        group.description = cursor.getString(cursor.getColumnIndex("groupDescription"));
        group.type = cursor.getString(cursor.getColumnIndex("groupType"));
        group.name = cursor.getString(cursor.getColumnIndex("groupName"));

        // The inner query finds the highest messageId in this group, so for a group holding
        // messages 10 and 12 the outer query returns message 12; a group without messages gives no
        // row and latestMessage stays null.
        String query = "SELECT * FROM messageTable WHERE  messageId IN (SELECT MAX(messageId) FROM messageTable WHERE groupId = " + group.id + ")";
        SQLiteDatabase db = this.readDb;
        Intrinsics.checkNotNull(db);
        Cursor messageCursor = db.rawQuery(query, (String[])null);
        ChatMessage latestMessage = null;
        if (messageCursor.moveToFirst()) {
            latestMessage = this.readMessage(messageCursor);
        }

        messageCursor.close();
        group.latestMessage = latestMessage;
        return group;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        Intrinsics.checkNotNullParameter(db, "db");
        // Runs when the file has no tables yet or after onUpgrade drops them. In both outbox
        // tables lastSendAttempt defaults to -1, which is below any cutoff the sync computes, so a
        // new row is picked up on the next run; my_view_table's UNIQUE(personId, messageId)
        // rejects a second row for the same viewer and message.
        db.execSQL("CREATE TABLE grouptable(groupId INTEGER PRIMARY KEY,groupName VARCHAR(200) NOT NULL, groupType VARCHAR(50) NOT NULL, groupDescription TEXT NOT NULL)");

        db.execSQL("CREATE TABLE personTable(personId INTEGER NOT NULL UNIQUE,personName VARCHAR(30) NOT NULL,updated_at TIMESTAMP NULL,person_image TEXT NULL)");
        db.execSQL("CREATE TABLE messageTable(messageId INTEGER PRIMARY KEY,message TEXT NOT NULL,time_in_seconds INTEGER(12) DEFAULT 0,replyToMessage TEXT,replyToId INTEGER NULL,personId INTEGER NOT NULL,have_read INTEGER DEFAULT 0,have_read_is_online INTEGER DEFAULT 0,groupId INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE membershipTable(mId INTEGER PRIMARY KEY,personId VARCHAR(17) NOT NULL,groupId INTEGER NOT NULL,CONSTRAINT unn UNIQUE(personId, groupId))");
        db.execSQL("CREATE TABLE mynewmessage(messageInId  INTEGER PRIMARY KEY AUTOINCREMENT,message TEXT,replyToMessage TEXT DEFAULT '0',replyToId INTEGER NULL,lastSendAttempt INTEGER DEFAULT -1,groupId INTEGER NOT NULL,personId INTEGER NOT NULL,isonline TINYINT DEFAULT 0)");
        db.execSQL("CREATE TABLE message_viewer(  view_id INTEGER NOT NULL PRIMARY KEY,  personId INTEGER NOT NULL,  messageId INTEGER NOT NULL,  viewed_at timestamp NOT NULL);");
        db.execSQL("CREATE TABLE my_view_table(view_in_id  INTEGER PRIMARY KEY AUTOINCREMENT,lastSendAttempt INTEGER DEFAULT -1,messageId INTEGER NOT NULL,personId INTEGER NOT NULL,isonline TINYINT DEFAULT 0,UNIQUE(personId, messageId))");


    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Going back to an older version is handled exactly like an upgrade, so every table is
        // dropped and rebuilt.
        this.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // All seven tables are dropped before onCreate, because its CREATE TABLE statements have
        // no IF NOT EXISTS and would fail on a table left behind; all stored chat data is lost.
        String statement = "DROP TABLE IF EXISTS " + "personTable";
        db.execSQL(statement);
        statement = "DROP TABLE IF EXISTS " + "messageTable";
        db.execSQL(statement);
        statement = "DROP TABLE IF EXISTS " + "membershipTable";
        db.execSQL(statement);
        statement = "DROP TABLE IF EXISTS " + "grouptable";
        db.execSQL(statement);
        statement = "DROP TABLE IF EXISTS " + "mynewmessage";
        db.execSQL(statement);
        statement = "DROP TABLE IF EXISTS " + "message_viewer";
        db.execSQL(statement);
        statement = "DROP TABLE IF EXISTS " + "my_view_table";
        db.execSQL(statement);
        this.onCreate(db);
    }
}
