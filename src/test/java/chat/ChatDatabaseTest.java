/*
 * Checks ChatDatabase's readers against rows stored as a sync stores them. Groups come from a
 * cgroups reply handled by SyncHandler, and messages with their senders are inserted by the
 * receive helper. The test then reads one group's messages with sender names, and the group with
 * its latest message. A last check covers comparing groups that have no messages.
 */
package chat;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.garvatix.TestDatabases;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabases() throws ReflectiveOperationException {
        // The database singletons outlive each test's data directory, so they are dropped before
        // each test.
        TestDatabases.reset();
    }

    // A message as SyncHandler stores a receive.php reply: its sender, then the message
    private static void receive(ChatDatabase database, long id, long groupId, long sender, String name, String text) {
        ContentValues values = new ContentValues();
        values.put("personId", sender);
        values.put("personName", name);
        // Replace keeps one person row per id, with the latest name.
        database.writeDb.insertWithOnConflict("personTable", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        values.clear();
        values.put("messageId", id);
        values.put("groupId", groupId);
        values.put("personId", sender);
        values.put("message", text);
        // Later message ids get later times, so message 3 is the newest in group 3007.
        values.put("time_in_seconds", 1700000000L + id);
        // Ignore keeps the first copy of a message id that is received twice.
        database.writeDb.insertWithOnConflict("messageTable", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    @Test
    public void aGroupsMessagesAreReadWithTheirSenders() throws Exception {
        ChatDatabase database = ChatDatabase.getInstance(context);
        // Stores both contest groups from the cgroups reply.
        new SyncHandler(database, 3).onResponse(new JSONObject("{cgroups:[{group_id:3007,name:'Contest 7',type:'contest',description:'Maths'},"
                + "{group_id:3008,name:'Contest 8',type:'contest',description:'English'}]}"));
        receive(database, 1, 3007, 77, "AMINA", "Hello");
        receive(database, 2, 3008, 88, "BRIAN", "Elsewhere");
        receive(database, 3, 3007, 88, "BRIAN", "Hi Amina");
        receive(database, 4, 3008, 77, "AMINA", "Later");

        // The group ids are joined with a comma and a space.
        assertEquals("3007, 3008", database.getGroupIds());
        // ChatFragment's read of one group
        Cursor cursor = database.readDb.rawQuery("SELECT * FROM messageTable WHERE groupId = 3007", null);
        String read = "";
        while (cursor.moveToNext()) {
            ChatMessage message = database.readMessage(cursor);
            // readMessage joins the sender, so the name comes from personTable.
            read += message.sender.name + ": " + message.message + " | ";
        }
        cursor.close();
        // Only group 3007's two messages appear, each with its own sender's name.
        assertEquals("AMINA: Hello | BRIAN: Hi Amina | ", read);

        Cursor groups = database.readDb.rawQuery("SELECT * FROM grouptable WHERE groupId = 3007", null);
        groups.moveToFirst();
        ChatGroup group = database.readGroup(groups);
        groups.close();
        assertEquals("Contest 7", group.name);
        // The latest message is the newest one in the group, message 3 from sender 88.
        assertEquals(3L, group.latestMessage.messageId);
        assertEquals(88L, group.latestMessage.senderId);
    }

    @Test
    public void groupsWithoutMessagesOrderAsEqual() {
        // With no latest message on either side, compareTo must return 0 instead of failing.
        assertEquals(0, new ChatGroup().compareTo(new ChatGroup()));
    }
}
