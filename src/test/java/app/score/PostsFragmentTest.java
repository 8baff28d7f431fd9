package app.score;

import static app.score.TestScreens.amaniAndWanjiru;
import static app.score.TestScreens.showing;
import static app.score.TestScreens.sync;
import static app.score.TestScreens.tab;
import static app.score.TestScreens.texts;
import static app.score.TestScreens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.ServerTestSupport.await;
import static server.ServerTestSupport.post;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.TextView;

import app.garvatix.GarvaTix;
import app.listeners.SyncCallback;
import app.sync.QuestionSyncManager;
import ke.co.myfuture.R;
import ke.co.myfuture.activities.ActivityQuiz;
import ke.co.myfuture.activities.PostDiscussionActivity;
import validation.RandomUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ServerTestSupport;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PostsFragmentTest {
    final Context context = RuntimeEnvironment.getApplication();
    StandInServer server;

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    @Test
    public void aClassmatesPostAnsweredAddsThePointsAndAQuestionPostedFromAQuizIsInMyPosts() throws Exception {
        server = ServerTestSupport.start();
        amaniAndWanjiru(context, server, 0, 0);
        // Wanjiru posts question 105 from her phone
        post(server, "/post/addmany", new JSONObject().put("installId", 2).put("posts",
                new JSONArray().put(new JSONObject().put("inid", 1).put("studentId", 2).put("questionid", 105))));
        // The sync brings Wanjiru's post down to this install.
        sync(context);
        // the questions of Class 7 Mathematics, as the home tab downloads them
        new QuestionSyncManager(GarvaTix.getInstance(context), context, new SyncCallback() {}, false).downloadQuestions(1, 1, 1);
        // The download runs asynchronously, so the test waits until all 12 questions are in the
        // table.
        await("questions saved", () -> DatabaseUtils.longForQuery(GarvaTix.getInstance(context).getReader(), "SELECT COUNT(*) FROM question_table", null) == 12);

        PostsFragment feed = tab(context, 1, PostsFragment.class);
        // Only the one synced post is waiting to be answered.
        await("post shown", () -> feed.notDoneLayout.getChildCount() == 1);
        // "9,001" is the post's right choice; clicking it selects it before submit.
        showing(feed.notDoneLayout, "9,001").performClick();
        feed.notDoneLayout.findViewById(R.id.submit).performClick();
        assertTrue(texts(feed.notDoneLayout).endsWith("Answer: 9,001: You got it right: (0) Comments: Read discussion"));
        // A right answer on a classmate's post brings the stored score to 2.
        assertEquals(2, RandomUtil.getScore(context));

        // Subject and level are passed as long extras, both 1.
        ActivityQuiz quiz = Robolectric.buildActivity(ActivityQuiz.class, new Intent(context, ActivityQuiz.class).putExtra("subject_id", 1L).putExtra("level_id", 1L)).setup().get();
        View questions = quiz.findViewById(R.id.scrollQuestions);
        // The first TextView in the scroll is the first question, shown with a "1. " prefix.
        String first = ((TextView) views(questions).stream().filter(view -> view instanceof TextView).findFirst().get()).getText().toString();
        showing(questions, "Post to others").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two posts: Wanjiru's from the server setup and the one just confirmed.
        await("post sent", () -> server.posts.size() == 2);

        PostsFragment mine = tab(context, 1, PostsFragment.class);
        // Switches the tab to the student's own posts.
        mine.myLayout.performClick();
        // The numbering prefix is removed, since the own-posts list is matched on the bare
        // question text.
        assertTrue(texts(mine.rootFrame).contains(first.substring("1. ".length())));
    }

    // a post gone from the table (posts older than a day are dropped) opens with no question and no chat
    @Test
    public void theDiscussionOfAPostNoLongerStoredOpens() throws Exception {
        server = ServerTestSupport.start();
        amaniAndWanjiru(context, server, 0, 0);
        // Post 5 was never stored, so the screen opens without a question or chat.
        PostDiscussionActivity discussion = Robolectric.buildActivity(PostDiscussionActivity.class,
                new Intent(context, PostDiscussionActivity.class).putExtra("post", 5L)).setup().get();
        assertEquals("See Question", discussion.hideButton.getText().toString());
    }
}
