/*
 * Sends locally queued chat data to the server and requests updates, starting as soon as an
 * instance is built. syncPending first runs sendMessages, which posts outbox messages whose last
 * attempt is more than 30 seconds old. Only when none are pending does it call sendGroups, which
 * posts each group's newest message id. syncPending then posts the ids of exam levels and contests
 * that have no group row yet, and finally posts pending message views. Each row is stamped with
 * the current time before its request goes out, and each response goes to a SyncHandler built with
 * a different integer.
 */
package chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.garvatix.ContestDatabase;
import app.garvatix.GarvaTix;
import app.garvatix.StudentDatabase;
import app.sync.ApiRequest;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.InstallPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import models.Student;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings.RemoteConfigHelper;

import app.listeners.SyncCallback;

public final class ChatSyncManager {
    public static final RemoteConfigHelper defaultCache = new RemoteConfigHelper(16, 0);
    public final ChatDatabase database;
    public final Context context;
    public ChatHolder holder;
    public SyncCallback listener;
    /**
     * Runs the whole sync during construction, so database must be open and non-null here; with
     * this constructor listener stays null and notifyDone does nothing.
     */
    public ChatSyncManager(ChatDatabase database, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.database = database;
        this.context = context;
        syncPending();
    }

    // For the background sync: the listener hears when the message fetch has ended
    public ChatSyncManager(ChatDatabase database, Context context, SyncCallback listener) {
        this.database = database;
        this.context = context;
        this.listener = listener;
        syncPending();
    }

    /**
     * Within this class only sendGroups calls this, when no group is stored; a null listener makes
     * it a no-op.
     */
    public final void notifyDone() {
        if (listener != null) {
            listener.done();
        }
    }

    public final void sendGroups() {
        ArrayList groups = new ArrayList();
        SQLiteDatabase groupReader = database.readDb;
        Intrinsics.checkNotNull(groupReader);
        // Newest group ids come first; readGroup runs one more query per group, and one more for
        // the sender when a latest message is found.
        Cursor cursor = groupReader.rawQuery("SELECT * FROM grouptable ORDER BY groupId DESC", (String[]) null);

        if (cursor.moveToFirst()) {
            do {
                ChatGroup readGroup = database.readGroup(cursor);
                groups.add(readGroup);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // With no groups no request is made, and the listener is told at once that the fetch has
        // ended.
        if (groups.size() == 0) {
            String box = "No groups available";
            System.out.println(box);
            notifyDone();
        } else {
            try {
                JSONObject body = new JSONObject();
                JSONArray cGroups = new JSONArray();
                Iterator iterator = groups.iterator();
                while (iterator.hasNext()) {
                    ChatGroup it = (ChatGroup) iterator.next();
                    JSONObject entry = new JSONObject();
                    entry.put("group_id", it.id);
                    // Group 4 holding messages 10 and 12 is sent as
                    // {"group_id":4,"latestmessage":12}; a group with no messages sends -1
                    // instead.
                    ChatMessage latestChatMessage = it.latestMessage;
                    long latestMessage;
                    if (latestChatMessage != null) {
                        latestMessage = latestChatMessage.messageId;
                    } else {
                        latestMessage = -1;
                    }
                    entry.put("latestmessage", latestMessage);
                    cGroups.put(entry);
                }

                body.put("cgroups", cGroups);
                ApiRequest request = new ApiRequest("https://api.chat.example/chat/messages/receive.php", body, context);
                request.callback = new SyncHandler(this, 0);
                request.send(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void syncPending() {
        // Outgoing messages go first; sendGroups is reached from there only when the outbox is
        // empty.
        this.sendMessages();

        // All three instances come from shared providers; host is used only as the handler target
        // of the group-update request.
        GarvaTix examDb = GarvaTix.helper.getInstance(context);
        ContestDatabase contestDb = ContestDatabase.provider.getInstance(context);
        ChatDatabase host = ChatDatabase.helperFactory.getInstance(context);

        // Exam groups that are not yet stored in the chat database
        Context examContext = examDb.context;
        ChatDatabase chatDb = null;
        // Without a context on the exam database no chat instance is fetched and the id list stays
        // null.
        if (examContext != null) {
            chatDb = ChatDatabase.helperFactory.getInstance(examContext);
        }
        String examGroupIds = chatDb != null ? chatDb.getGroupIds() : null;
        String levelColumn = examDb.levelColumn;
        // Picks each distinct level value not already used as a group id; with stored ids "3, 7"
        // and levels 3, 5 and 7, only 5 comes back and becomes a new group with just its id set.
        String examQuery = "SELECT DISTINCT " + levelColumn + " FROM question_table WHERE " + levelColumn + " NOT IN (" + examGroupIds + ")";
        Cursor question_table = examDb.getReader().rawQuery(examQuery, null);
        ArrayList exams = new ArrayList();
        int found;
        // found only records whether the cursor has a first row; the do-while below then reads
        // that row before advancing.
        if (question_table != null && question_table.moveToFirst()) {
            found = 1;
        } else {
            found = 0;
        }

        if (found != 0) {
            do {
                ChatGroup group = new ChatGroup();
                int columnIndex = question_table.getColumnIndex(levelColumn);
                group.id = question_table.getLong(columnIndex);
                exams.add(group);

            }
            while(question_table.moveToNext());
        }

        if (question_table != null) {
            question_table.close();
        }

        // Contest groups that are not yet stored in the chat database
        Context contestContext = contestDb.context;
        ChatDatabase contestChatDb = null;
        if (contestContext != null) {
            contestChatDb = ChatDatabase.helperFactory.getInstance(contestContext);
        }
        String contestGroupIds = contestChatDb != null ? contestChatDb.getGroupIds() : null;
        String contestTable = contestDb.contestTable;
        String contestIdColumn = contestDb.groupIdColumn;
        // All contest columns are fetched, but only the id column is read into each new group.
        String contestQuery = "SELECT * FROM " + contestTable + " WHERE " + contestIdColumn + " NOT IN (" + contestGroupIds + ")";
        SQLiteDatabase contestReader = contestDb.readDatabase;
        Cursor contestCursor = null;
        if (contestReader != null) {
            contestCursor = contestReader.rawQuery(contestQuery, null);
        }
        ArrayList contests = new ArrayList();
        if (contestCursor != null && contestCursor.moveToFirst()) {
            do {
                ChatGroup contest = new ChatGroup();
                contest.id = contestCursor.getLong(contestCursor.getColumnIndex(contestIdColumn));
                contests.add(contest);
            } while (contestCursor.moveToNext());
        }

        if (contestCursor != null) {
            contestCursor.close();
        }

        // Exam and contest groups go out in one request, exam ids first.
        exams.addAll(contests);

        if (exams.size() == 0) {
            String noGroups = "No groups needing update";
            System.out.println(noGroups);
        } else {
            try {
                JSONObject body = new JSONObject();
                JSONArray cGroups = new JSONArray();
                Iterator iterator = exams.iterator();
                while(iterator.hasNext()) {
                    ChatGroup group = (ChatGroup)iterator.next();
                    JSONObject entry = new JSONObject();
                    entry.put("group_id", group.id);
                    cGroups.put((Object)entry);
                }

                body.put("cgroups", (Object)cGroups);
                ApiRequest request = new ApiRequest("https://api.chat.example/chat/groups" + "/updategroups.php", body, context);
                // Unlike the other requests, this handler gets the ChatDatabase instance rather
                // than this manager.
                request.callback = new SyncHandler(host, 3);
                request.send(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Message views not sent yet or whose last attempt is older than 30 seconds
        ChatDatabase database = this.database;
        ArrayList pendingViews = new ArrayList();
        // The cutoff is 30 seconds before now, in milliseconds. A row stamped at 100000 is skipped
        // by a run at 120000, whose cutoff is 90000, and is picked again by a run at 140000. The
        // default -1 always passes, so new rows go out on the first run.
        String viewQuery = "SELECT * FROM  my_view_table WHERE lastSendAttempt  < " + (System.currentTimeMillis() - (long)30000) + " AND isonline = '0';";
        SQLiteDatabase viewReader = database.readDb;
        Intrinsics.checkNotNull(viewReader);
        Cursor viewCursor = viewReader.rawQuery(viewQuery, null);
        if (viewCursor.moveToFirst()) {
            do {
                MessageView view = new MessageView();
                view.rowId = viewCursor.getInt(viewCursor.getColumnIndex("view_in_id"));
                view.viewerId = viewCursor.getLong(viewCursor.getColumnIndex("personId"));
                view.messageId = viewCursor.getLong(viewCursor.getColumnIndex("messageId"));
                view.isOnline = viewCursor.getInt(viewCursor.getColumnIndex("isonline")) > 0;
                pendingViews.add(view);
                // Stamping each row as it is read keeps a sync started within the next 30 seconds
                // from sending it again.
                String update = "UPDATE my_view_table SET lastSendAttempt = " + System.currentTimeMillis()
                        + " WHERE view_in_id = " + view.rowId + ";";
                SQLiteDatabase writer = database.writeDb;
                Intrinsics.checkNotNull(writer);
                writer.execSQL(update);
            } while (viewCursor.moveToNext());
        }
        viewCursor.close();

        // With nothing pending only a log line is printed; unlike sendGroups, nothing notifies the
        // listener here.
        if (pendingViews.size() == 0) {
            String noViews = "no views to send";
            System.out.println(noViews);
        } else {
            try {
                JSONObject body = new JSONObject();
                // The install id goes with the batch, and inid carries each row's local
                // view_in_id.
                body.put("install", InstallPreferences.helper.getInstallId(this.context));
                JSONArray views = new JSONArray();
                Iterator iterator = pendingViews.iterator();

                while(iterator.hasNext()) {
                    MessageView view = (MessageView)iterator.next();
                    JSONObject entry = new JSONObject();
                    entry.put("viewer", view.viewerId);
                    entry.put("messageid", view.messageId);
                    entry.put("inid", view.rowId);
                    views.put((Object)entry);
                }

                body.put("views", (Object)views);
                ApiRequest apiRequest = new ApiRequest("https://api.chat.example/chat/messageviews/send.php", body, this.context);
                apiRequest.callback = new SyncHandler(this, 2);
                apiRequest.send(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    public final void sendMessages() {
        Context context = this.context;
        final ChatDatabase database = this.database;
        // getClass throws NullPointerException here when database is null, before any query runs.
        database.getClass();
        long time = System.currentTimeMillis() - (long)30000;
        String messages = "SELECT * FROM mynewmessage WHERE lastSendAttempt < " + time + " AND isonline = '0';";
        SQLiteDatabase messageReader = database.readDb;
        Intrinsics.checkNotNull(messageReader);
        Cursor cursor = messageReader.rawQuery(messages, null);
        ArrayList inMessages;
        // inMessages stays null, not empty, when no row qualifies; that null is what routes
        // control to sendGroups below.
        if (cursor.moveToFirst()) {
            inMessages = new ArrayList();
            do {
                ChatMessage message = new ChatMessage();
                message.groupId = cursor.getLong(cursor.getColumnIndex("groupId"));
                message.senderId = cursor.getLong(cursor.getColumnIndex("personId"));
                message.replyToId = cursor.getLong(cursor.getColumnIndex("replyToId"));
                String text;
                String value = cursor.getString(cursor.getColumnIndex("message"));
                Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(cursor.getColumnIndex(MESSAGE))");
                text = value;
                message.message = text;
                value = cursor.getString(cursor.getColumnIndex("replyToMessage"));
                text = value;
                // A NULL replyToMessage is sent as an empty string.
                if (value == null) {
                    text = "";
                }

                message.replyToMessage = text;
                message.inId = cursor.getLong(cursor.getColumnIndex("messageInId"));

                inMessages.add(message);
                // The same stamping as for views: this row is not picked again for 30 seconds.
                long newTime = System.currentTimeMillis();
                text = "UPDATE mynewmessage SET lastSendAttempt = "+ newTime +" WHERE messageInId = ";
                String update = text + message.inId + ";";
                SQLiteDatabase writer = database.writeDb;
                Intrinsics.checkNotNull(writer);
                writer.execSQL(update);
            } while (cursor.moveToNext());
        } else {
            inMessages = null;
        }
        cursor.close();

        if (inMessages == null) {
            String box = "no message to send";
            System.out.println(box);
            this.sendGroups();
        } else {
            try {
                final StudentDatabase studentDatabase = StudentDatabase.companion.getInstance(context);
                Student student = studentDatabase.getCurrentStudent();
                JSONObject body = new JSONObject();
                // org.json drops a key that is put with a null value, so when getCurrentStudent
                // returns null the body has no sender_call_id at all.
                Long senderCallId = (student != null) ? Long.valueOf(student.id) : null;
                body.put("sender_call_id", senderCallId);
                body.put("install", InstallPreferences.helper.getInstallId(context));
                JSONArray messageArray = new JSONArray();
                Iterator iterator = inMessages.iterator();
                while (iterator.hasNext()) {
                    final ChatMessage it = (ChatMessage) iterator.next();

                    System.out.println(it);

                    JSONObject entry = new JSONObject();
                    // Each entry looks like
                    // {"groupid":4,"sender":9,"message":"hi","inid":21,"reply_to_message":"","reply_to_id":0},
                    // where inid is the local messageInId.
                    entry.put("groupid", it.groupId);
                    entry.put("sender", it.senderId);
                    entry.put("message", it.message);
                    entry.put("inid", it.inId);
                    entry.put("reply_to_message", it.replyToMessage);
                    entry.put("reply_to_id", it.replyToId);
                    messageArray.put((Object)entry);
                }

                body.put("messages", messageArray);
                ApiRequest request = new ApiRequest("https://api.chat.example/chat/chat/messages/send.php", body, context);
                request.callback = new SyncHandler(this, 1);
                request.send(1);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
