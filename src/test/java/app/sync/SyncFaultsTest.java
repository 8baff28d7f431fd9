/*
 * Covers sync behaviour when the server is unreachable and when local data holds unsent changes.
 * The first test runs a full SyncService pass with the server stopped and checks unsent rows keep
 * their missing server ids. A second pass against a fresh server must send the quiz and the new
 * student exactly once. The second test runs StudentSync twice and checks locally added points
 * reach the server once, with the pending markers cleared.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;
import static server.ServerTestSupport.post;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.garvatix.QuizDatabase;
import app.garvatix.StudentDatabase;
import app.listeners.SyncCallback;
import ke.co.myfuture.services.SyncService;
import server.ServerTestSupport;
import server.StandInServer;

/** What the sync does when the server fails or the data has changed locally. */
@RunWith(RobolectricTestRunner.class)
public class SyncFaultsTest {
    final Context context = RuntimeEnvironment.getApplication();
    StandInServer server;

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    @Test
    public void withTheServerDownEveryJobStillEndsAndNothingWaitingIsLost() throws Exception {
        server = ServerTestSupport.start();
        // Starting and then stopping gives a server that refuses every request.
        server.stop();
        SyncJobsTest.signedIn(context, 1, 7);
        // Amani carries server id 1, while Baraka gets null, so only Baraka needs adding.
        long amani = SyncJobsTest.student(context, "Amani Otieno", 1L);
        long quiz = QuizDatabase.getInstance(context).insertQuiz(amani, 1, 0, 8, 10, new Date(), new Date());
        SyncJobsTest.student(context, "Baraka Otieno", null);
        sync();
        SQLiteDatabase students = StudentDatabase.getInstance(context).reader;
        // With the server down, Baraka keeps his null server id instead of being marked sent.
        assertEquals(1, SyncJobsTest.count(students, "SELECT COUNT(*) FROM student_table WHERE student_id IS NULL"));
        assertEquals(1, SyncJobsTest.count(QuizDatabase.getInstance(context).getReader(), "SELECT COUNT(*) FROM quiz_database WHERE quizOnlineId IS NULL"));

        server = ServerTestSupport.start();
        // The fresh server has no students, so Amani is re-added under her local row id.
        post(server, "/student/add", new JSONObject().put("name", "Amani Otieno").put("classlevel", 1).put("parent", 7).put("installId", 1).put("inid", amani));
        sync();
        // Students are added asynchronously, so the test polls until Baraka has a server id.
        await("Baraka added", () -> SyncJobsTest.count(StudentDatabase.getInstance(context).reader, "SELECT COUNT(*) FROM student_table WHERE student_id IS NULL") == 0);
        // The uploaded quiz carries the local row id returned by insertQuiz.
        assertEquals(quiz, server.quizzes.get(0).getLong("inid"));
        // Exactly one quiz upload: the failed pass sent nothing, and the later pass did not repeat
        // it.
        assertEquals(1, server.quizzes.size());
        // Index 1, since Amani was posted first at index 0.
        assertEquals("Baraka Otieno", server.students.get(1).getString("name"));
    }

    @Test
    public void aStudentsUnsyncedPointsGoUpOnce() throws Exception {
        server = ServerTestSupport.start();
        SyncJobsTest.signedIn(context, 1, 7);
        post(server, "/student/add", new JSONObject().put("name", "Amani Otieno").put("classlevel", 1).put("parent", 7)
                .put("installId", 1).put("inid", 1).put("totalScore", 10));
        SyncJobsTest.student(context, "Amani Otieno", 1L);
        StudentDatabase students = StudentDatabase.getInstance(context);
        // Adds 5 points locally that the server does not have yet.
        students.addScore(5);
        int[] done = {0};
        SyncCallback callback = new SyncCallback() {
            public void done() {
                done[0]++;
            }
        };
        new StudentSync(students, context, callback);
        await("points sent", () -> done[0] == 1);
        // The second run must not resend the 5, or the server would hold 20.
        new StudentSync(students, context, callback);
        await("fetched again", () -> done[0] == 2);
        // 10 on the server plus 5 local points gives 15.
        assertEquals(15, server.students.get(0).getInt("totalScore"));
        assertEquals(15, SyncJobsTest.count(students.reader, "SELECT total_score FROM student_table"));
        // The query adds the two pending markers, and 0 is expected once the points are sent.
        assertEquals(0, SyncJobsTest.count(students.reader, "SELECT updated + score_unsynced FROM student_table"));
    }

    /**
     * Starts SyncService with an empty intent and waits until it stops itself, marking the end of
     * one pass.
     */
    void sync() throws InterruptedException {
        SyncService service = Robolectric.buildService(SyncService.class, new Intent()).create().startCommand(0, 1).get();
        await("service stopped", () -> shadowOf(service).isStoppedBySelf());
    }
}
