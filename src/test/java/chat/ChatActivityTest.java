/*
 * Drives the feedback chat through its screens while a second student acts by posting to the test
 * server. Sending feedback creates a chat group whose id FeedbackActivity stores in its
 * preferences; the reply and its view are posted straight to the server. Opening FeedbackActivity
 * again routes to ChatActivity, whose ChatFragment loads the group's messages. The test then sends
 * a message, marks the shown messages viewed by scrolling, and opens the viewer list by tapping a
 * message.
 */
package chat;

import static app.score.TestScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;
import static server.ServerTestSupport.post;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import app.score.TestScreens;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.ChatActivity;
import ke.co.myfuture.activities.FeedbackActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerTestSupport;
import server.StandInServer;

/** The feedback chat as a student uses it, with a second student acting on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    final Context context = RuntimeEnvironment.getApplication();
    StandInServer server;

    @Before
    public void signedInStudent() throws Exception {
        server = ServerTestSupport.start();
        // Sets up the two students used below, with the signed-in one as the sender.
        TestScreens.amaniAndWanjiru(context, server, 0, 0);
    }

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    @Test
    public void sentMessagesAndAReplyShowAndATappedMessageOpensItsViews() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.input.setText("More maths please");
        feedback.findViewById(R.id.submit).performClick();
        // groupId defaults to -1, so a positive value means the server created the group.
        await("feedback group made", () -> feedback.prefs.getLong("groupId", -1) > 0);
        long group = feedback.prefs.getLong("groupId", -1);
        // Wanjiru replies and views the feedback message
        post(server, "/chat/chat/messages/send.php", new JSONObject().put("messages", new JSONArray()
                .put(new JSONObject().put("groupid", group).put("sender", 2).put("message", "Me too").put("inid", 1))));
        // The second student views message 1, the feedback message, on the server.
        post(server, "/chat/messageviews/send.php", new JSONObject().put("views", new JSONArray()
                .put(new JSONObject().put("viewer", 2).put("messageid", 1).put("inid", 1))));

        // Once a group exists, opening FeedbackActivity starts ChatActivity, so its intent is read
        // next.
        Robolectric.buildActivity(FeedbackActivity.class).setup();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Each row shows the sender's name, a colon and the message text.
        await("reply shown", () -> texts(fragment.recyclerView).contains("Wanjiru Kamau: Me too"));
        fragment.messageInput.setText("Thank you");
        fragment.sendButton.performClick();
        await("sent message shown", () -> texts(fragment.recyclerView).contains("Amani Otieno: Thank you"));
        // The first row is the feedback sent first.
        assertEquals("Amani Otieno: More maths please", texts(fragment.recyclerView.getChildAt(0)));

        // scrolling down marks every shown message viewed, the first one too
        new ChatScrollListener(fragment, (androidx.recyclerview.widget.LinearLayoutManager) fragment.recyclerView.getLayoutManager())
                .onScrolled(fragment.recyclerView, 0, 10);
        // The scroll must record a local view of message 1, the first row.
        assertEquals(1, DatabaseUtils.longForQuery(fragment.database.readDb, "SELECT COUNT(*) FROM my_view_table WHERE messageId = 1", null));

        // Tapping a message's carrier starts ViewersActivity for that message.
        fragment.recyclerView.getChildAt(0).findViewById(R.id.carrier).performClick();
        Intent views = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, views.getLongExtra("messageId", 0));
        ViewersActivity viewers = Robolectric.buildActivity(ViewersActivity.class, views).setup().get();
        // The list shows the second student, whose view was posted above.
        assertTrue(texts(viewers.getWindow().getDecorView()).startsWith("Wanjiru Kamau: "));
    }
}
