/*
 * Applies the chat server's JSON replies to the chat SQLite tables, with one handler per request
 * kind. onResponse parses a reply and writes rows through ChatDatabase's writeDb, reusing one
 * ContentValues. For kinds 0 and 1 it hands control back to ChatSyncManager: a receive reply ends
 * with notifyDone, and a send reply, whether it succeeds or fails, chains into sendGroups. Senders
 * and viewers are upserted into personTable before the rows that carry their personId, so a later
 * join on personId finds a name.
 */
package chat;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sync.ResponseHandler;

/**
 * Stores the chat server's replies. Kind 0 = new messages and their views (receive.php), 1 = ack of sent messages
 * (send.php), 2 = ack of message views (messageviews/send.php), 3 = group info (updategroups.php).
 */
public final class SyncHandler implements ResponseHandler {
    /**
     * Selects the branch in both onResponse and onError; 3 and any other unlisted value fall to
     * the default branch, which reads cgroups.
     */
    public final int kind;
    /**
     * Set only by the first constructor; kinds 0 and 1 call back into it, while kinds 2 and 3
     * touch only database.
     */
    public final ChatSyncManager manager;
    public final ChatDatabase database;

    public SyncHandler(ChatSyncManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.database = manager.database;
    }

    /**
     * Leaves manager null, so only the database is reachable from the reply handling.
     */
    public SyncHandler(ChatDatabase database, int kind) {
        this.kind = kind;
        this.manager = null;
        this.database = database;
    }

    /**
     * Logs the failure and writes nothing. A failed receive still ends the sync pass, and failed
     * view or group requests are simply dropped.
     */
    @Override
    public void onError(VolleyError error) {
        System.out.println("chat request error (" + kind + "): " + error);
        switch (kind) {
            case 0:
                manager.notifyDone();
                break;
            case 1:
                // The messages stay queued and are resent later; still fetch what others wrote
                manager.sendGroups();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        System.out.println(response);
        // values is cleared before every row so that no column carries over from the previous
        // insert.
        SQLiteDatabase writer = database.writeDb;
        ContentValues values = new ContentValues();
        switch (kind) {
            case 0: {
                // {"messages":[{id, groupid, sender, sender_name, message, time, reply_to_message, reply_to_id}]}
                JSONArray messages = response.getJSONArray("messages");
                int stored = 0;
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject item = messages.getJSONObject(i);
                    values.clear();
                    values.put("personId", item.getLong("sender"));
                    values.put("personName", item.optString("sender_name"));
                    // REPLACE rather than IGNORE, so a sender's changed name overwrites the stored
                    // one; optString keeps a missing sender_name from throwing.
                    writer.insertWithOnConflict("personTable", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    values.clear();
                    values.put("messageId", item.getLong("id"));
                    values.put("groupId", item.getLong("groupid"));
                    values.put("personId", item.getLong("sender"));
                    values.put("message", item.getString("message"));
                    // optLong yields 0 when time or reply_to_id is absent, so a message that
                    // answers nothing stores replyToId 0.
                    values.put("time_in_seconds", item.optLong("time"));
                    values.put("replyToMessage", item.optString("reply_to_message"));
                    values.put("replyToId", item.optLong("reply_to_id"));
                    // IGNORE keeps a message that conflicts with a stored row unchanged, and the
                    // call then returns -1, so stored counts only new rows; e.g. 5 messages of
                    // which 3 were already stored give stored = 2.
                    if (writer.insertWithOnConflict("messageTable", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1) {
                        stored++;
                    }
                }
                // {"views":[{id, viewer, viewer_name, messageid, viewed_at}]}: who has viewed this chat's messages
                JSONArray views = response.getJSONArray("views");
                for (int i = 0; i < views.length(); i++) {
                    JSONObject item = views.getJSONObject(i);
                    values.clear();
                    values.put("personId", item.getLong("viewer"));
                    values.put("personName", item.optString("viewer_name"));
                    writer.insertWithOnConflict("personTable", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    values.clear();
                    values.put("view_id", item.getLong("id"));
                    values.put("personId", item.getLong("viewer"));
                    values.put("messageId", item.getLong("messageid"));
                    values.put("viewed_at", item.getLong("viewed_at"));
                    // A view that conflicts with a stored row is skipped rather than replacing it.
                    writer.insertWithOnConflict("message_viewer", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }
                System.out.println("New chat messages: " + stored);
                ChatHolder holder = manager.holder;
                // The open chat screen reloads only when at least one message is new; new views
                // alone don't trigger a reload, and with no chat open the rows simply wait in the
                // database.
                if (stored > 0 && holder != null) {
                    holder.host.loadNewMessages();
                }
                // Reached only after both arrays were stored; a JSONException from a missing key
                // leaves the method before this call.
                manager.notifyDone();
                break;
            }
            case 1: {
                // {"messages":[{inid, id}]}: the queued messages the server has taken
                JSONArray sent = response.getJSONArray("messages");
                for (int i = 0; i < sent.length(); i++) {
                    values.clear();
                    values.put("isonline", 1);
                    // Flags each queued row whose local id matches an inid as online (1); rows the
                    // server didn't list keep their flag.
                    writer.update("mynewmessage", values, "messageInId = ?", new String[]{String.valueOf(sent.getJSONObject(i).getLong("inid"))});
                }
                // The group step follows the send here, the same step onError takes when sending
                // fails.
                manager.sendGroups();
                break;
            }
            case 2: {
                // {"views":[{inid}]}
                JSONArray views = response.getJSONArray("views");
                for (int i = 0; i < views.length(); i++) {
                    values.clear();
                    values.put("isonline", 1);
                    // Same pattern as the message ack: only the listed local view ids are flagged
                    // 1.
                    writer.update("my_view_table", values, "view_in_id = ?", new String[]{String.valueOf(views.getJSONObject(i).getLong("inid"))});
                }
                break;
            }
            default: {
                // {"cgroups":[{group_id, name, type, description}]}
                JSONArray groups = response.getJSONArray("cgroups");
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject item = groups.getJSONObject(i);
                    values.clear();
                    values.put("groupId", item.getLong("group_id"));
                    values.put("groupName", item.optString("name"));
                    values.put("groupType", item.optString("type"));
                    values.put("groupDescription", item.optString("description"));
                    writer.insertWithOnConflict("grouptable", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                break;
            }
        }
    }
}
