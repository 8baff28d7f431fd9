/*
 * Exercises the app's sync jobs end to end against a local test server that is started before each
 * test and stopped after it. Most jobs begin their work as soon as they are constructed. Each job
 * reports through the shared callback, which only counts its calls in the done array. A test then
 * polls with await until a count, or a database query, reaches the expected value. Only after that
 * does it check the local SQLite tables, the preferences and the lists the server recorded. The
 * helpers signedIn and student seed the login, install and student state that most jobs read
 * first.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;
import static server.ServerTestSupport.post;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.garvatix.ContestDatabase;
import app.garvatix.QuizDatabase;
import app.garvatix.GarvaTix;
import app.garvatix.PostStore;
import app.garvatix.ScoreDatabase;
import app.garvatix.StudentDatabase;
import app.garvatix.StudentStore;
import app.listeners.SyncCallback;
import app.prefs.InstallPreferences;
import app.prefs.LoginPreferences;
import app.prefs.SettingsPreferences;
import kotlin.Unit;
import ke.co.myfuture.receivers.AlarmReciever;
import ke.co.myfuture.services.SyncService;
import server.ServerTestSupport;
import server.StandInServer;

/** Each sync job as SyncService starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    /**
     * Robolectric's application context, shared by the jobs, the databases and the preference
     * wrappers.
     */
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit 4 builds a new test instance for each test method, so every count starts at zero. An
     * array rather than int fields lets the anonymous callback change the counts while the field
     * stays final.
     */
    final int[] done = new int[3];
    // counts done() in done[0], onConfirm() in done[1] and onCancel() in done[2]
    final SyncCallback callback = new SyncCallback() {
        public void done() {
            done[0]++;
        }

        public void onConfirm() {
            done[1]++;
        }

        public void onCancel() {
            done[2]++;
        }
    };
    /**
     * Replaced in each test, so anything the tests read from its recorded lists was sent during
     * the current test only.
     */
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = ServerTestSupport.start();
    }

    @After
    public void stopServer() throws InterruptedException {
        // Runs after a failed test too, so a test that times out in await does not leave the
        // server running into the next test.
        ServerTestSupport.stop(server);
    }

    @Test
    public void installRegistrationStoresTheInstallId() throws Exception {
        // Nothing else is called on the registrar; constructing it is enough to start the
        // registration request.
        new InstallRegistrar(context, callback);
        await("registered", () -> done[0] == 1);
        // The first install the server registers gets id 1, which is stored under install_id.
        assertEquals(1, new InstallPreferences(context).prefs.getLong("install_id", 0));
        // A second registration runs once an id is already stored.
        new InstallRegistrar(context, callback);
        // Checked without await: the second run reports done before its constructor returns, with
        // no network round trip.
        assertEquals(2, done[0]);
        // The server still holds one install, so the second run sent nothing.
        assertEquals(1, server.installs.size());
    }

    @Test
    public void studentsAreAddedAndFetchedByParent() throws Exception {
        signedIn(context, 1, 7);
        // A null server id leaves student_id empty, so this row is the one StudentSync must
        // upload.
        long amani = student(context, "Amani Otieno", null);
        // added on the parent's other phone (install 2), where its local id is also 1
        post(server, "/student/add", new JSONObject().put("name", "Baraka Otieno").put("school", "").put("classlevel", 2)
                .put("parent", 7).put("installId", 2).put("curriculum", 1).put("totalScore", 10).put("inid", 1));
        // Uploads the local student and downloads every student of parent 7, including the one
        // added from install 2.
        new StudentSync(StudentDatabase.getInstance(context), context, callback);
        SQLiteDatabase students = StudentDatabase.getInstance(context).reader;
        // Both rows have a positive student_id only after the upload has returned its id and the
        // download has inserted the other student.
        await("both students have server ids", () -> count(students, "SELECT COUNT(*) FROM student_table WHERE student_id > 0") == 2);
        // The server already holds the student from install 2, so the uploaded student is its
        // second and gets server id 2. Both students have local id 1 on their own phones, so
        // installId as well as inid must tell them apart.
        assertEquals(2, count(students, "SELECT student_id FROM student_table WHERE inid = " + amani));
        // The downloaded row keeps the total score 10 that the other phone sent.
        assertEquals(10, count(students, "SELECT total_score FROM student_table WHERE student_name = 'Baraka Otieno'"));
        // The uploaded record carries parent 7, taken from the login that signedIn saved.
        assertEquals(7, server.students.get(1).getLong("parent"));
    }

    @Test
    public void theCatalogueFillsGarvaTix() throws Exception {
        // The true flag makes the manager sync the whole catalogue from its constructor.
        new QuestionSyncManager(GarvaTix.getInstance(context), context, callback, true);
        SQLiteDatabase catalogue = GarvaTix.getInstance(context).getReader();
        // The wait needs both a done report and all 60 topic rows, so the counts below are read
        // only after the topics are written.
        await("catalogue synced", () -> done[0] > 0 && count(catalogue, "SELECT COUNT(*) FROM topic_table") == 60);
        assertEquals(2, count(catalogue, "SELECT COUNT(*) FROM curriculum_table"));
        assertEquals(6, count(catalogue, "SELECT COUNT(*) FROM level_table"));
        assertEquals(4, count(catalogue, "SELECT COUNT(*) FROM subject_table"));
        // 24 is 6 levels times 4 subjects.
        assertEquals(24, count(catalogue, "SELECT COUNT(*) FROM subject_level_table"));
        assertEquals(2, count(catalogue, "SELECT COUNT(*) FROM book_table"));
    }

    @Test
    public void aQuestionPageIsSaved() throws Exception {
        // as the home screen asks when a subject has too few questions: 8-4-4, Class 7, Mathematics
        new QuestionSyncManager(GarvaTix.getInstance(context), context, callback, false).downloadQuestions(1, 1, 1);
        // A question page reports through onConfirm, not done, so this waits on done[1].
        await("page saved", () -> done[1] == 1);
        SQLiteDatabase questions = GarvaTix.getInstance(context).getReader();
        assertEquals(12, count(questions, "SELECT COUNT(*) FROM question_table WHERE topic_id IN (49, 50, 51, 52)"));
        // 48 choices for 12 questions is four choices each.
        assertEquals(48, count(questions, "SELECT COUNT(*) FROM choice_table"));
        // isCorrect is stored as the text 'true', and exactly one choice per question carries it.
        assertEquals(12, count(questions, "SELECT COUNT(*) FROM choice_table WHERE isCorrect = 'true'"));
        // The key is "questionsLastUpdate-" followed by the three ids passed to downloadQuestions
        // (1-1-1) and the suffix passed to the saving task.
        assertEquals(12, new SettingsPreferences(context).getInt("questionsLastUpdate-1-1-1updateId"));
    }

    @Test
    public void withNoCurriculumsTheCatalogueSyncReportsDoneOnce() throws Exception {
        // With the false flag the constructor starts no catalogue sync, so only the handler call
        // below can report done.
        QuestionSyncManager manager = new QuestionSyncManager(GarvaTix.getInstance(context), context, callback, false);
        manager.curriculumsSynced = true; // the books are in
        // Feeds handler 2 an empty curriculum list directly, without any request.
        new SyncResponseHandler2(manager, 2).onResponse(new JSONObject().put("result", 1).put("details", new JSONArray()));
        // An empty list must still end the sync, with exactly one done report: no reports, or two,
        // would both fail.
        assertEquals(1, done[0]);
    }

    @Test
    public void aQuestionThatFailsToParseLeavesNoTransactionOpen() throws Exception {
        QuestionSyncManager manager = new QuestionSyncManager(GarvaTix.getInstance(context), context, callback, false);
        // a question without its explanation
        JSONObject page = new JSONObject().put("entity", new JSONArray().put(new JSONObject().put("id", 101).put("string", "2 + 2 = ?")));
        // invokeSuspend runs the coroutine body on the test thread, so the JSONException from the
        // missing field reaches assertThrows.
        assertThrows(JSONException.class, () -> new QuestionSavingTask(manager, page, new SettingsPreferences(context), "updateId", null).invokeSuspend(Unit.INSTANCE));
        // The shared writer must not be left inside a transaction after the throw, or later writes
        // through it would join the abandoned one.
        assertFalse(GarvaTix.getInstance(context).getWriter().inTransaction());
    }

    @Test
    public void aFailedQuestionDownloadTellsTheWaitingDialog() throws Exception {
        // With the server down, the download request below can only fail.
        server.stop();
        new QuestionSyncManager(GarvaTix.getInstance(context), context, callback, false).downloadQuestions(1, 1, 1);
        // The failure must reach onCancel exactly once, so whatever waits on the download can
        // close.
        await("download given up", () -> done[2] == 1);
    }

    @Test
    public void aFinishedQuizAndContestScoresUploadOnce() throws Exception {
        signedIn(context, 1, 7);
        // This local student already has server id 1, so the quiz can be uploaded under that id.
        long amani = student(context, "Amani Otieno", 1L);
        // Gives the server the matching student record, with id 1.
        post(server, "/student/add", new JSONObject().put("name", "Amani Otieno").put("classlevel", 1).put("parent", 7).put("installId", 1).put("inid", amani));
        QuizDatabase quizzes = QuizDatabase.getInstance(context);
        long quiz = quizzes.insertQuiz(amani, 1, 0, 8, 10, new Date(), new Date());
        ContentValues answer = new ContentValues();
        answer.put("questionId", 101);
        answer.put(quizzes.SELECTED_CHOICE_COLUMN, 1010);
        answer.put("quizInId", quiz);
        answer.put("gotCorrect", 1);
        answer.put(quizzes.CHOICES_ORDER_COLUMN, "1010, 1011, 1012, 1013");
        // One answered question linked to the quiz by its local id through quizInId.
        quizzes.writer.insert("question_table", null, answer);
        new QuizUploader(quizzes, context, callback);
        await("quiz uploaded", () -> done[0] == 1);
        // A second upload finds nothing new but must still report done.
        new QuizUploader(quizzes, context, callback);
        await("nothing more to upload", () -> done[0] == 2);
        // One quiz on the server, with its single question, shows that the second run resent
        // nothing.
        assertEquals(1, server.quizzes.size());
        assertEquals(1, server.quizzes.get(0).getJSONArray("questions").length());
        // The local quiz row now holds the server's id 1.
        assertEquals(1, count(quizzes.getReader(), "SELECT quizOnlineId FROM quiz_database"));

        // a classmate invites Amani to a contest; Amani takes it
        post(server, "/contest/add", new JSONObject().put("creator_id", 2).put("creator_name", "Baraka").put("classlevel_id", 1)
                .put("subject_id", 1).put("invitees", new JSONArray().put(1)).put("invitees_count", 1)
                .put("questions", new JSONArray().put(101).put(102)));
        ContestDatabase contests = ContestDatabase.getInstance(context);
        // This run fetches the contest that the other student invited student 1 to.
        new ContestService(StudentDatabase.getInstance(context), contests, context, callback);
        await("invite fetched", () -> done[0] == 3);
        assertEquals(1, count(contests.readDatabase, "SELECT COUNT(*) FROM " + contests.contestTable));
        // Records a score of 9 for contest 1 on the finished quiz, which leaves an attempt
        // pending.
        contests.saveScore(1, quiz, 9, 1);
        // The next run sends the pending attempt.
        new ContestService(StudentDatabase.getInstance(context), contests, context, callback);
        await("score sent", () -> done[0] == 4);
        // Once the attempt is sent it is no longer pending, so a later run has nothing to resend.
        assertFalse(contests.hasPendingAttempts());
        assertEquals(9, server.contestScores.get(0).getInt("score"));
    }

    @Test
    public void postsGoUpAndComeDown() throws Exception {
        signedIn(context, 1, 7);
        // The local student with server id 1, whose post is uploaded below.
        student(context, "Amani Otieno", 1L);
        post(server, "/student/add", new JSONObject().put("name", "Amani Otieno").put("classlevel", 1).put("parent", 7).put("installId", 1).put("inid", 1));
        // a classmate on another phone posts question 105
        post(server, "/student/add", new JSONObject().put("name", "Wanjiru Kamau").put("classlevel", 1).put("parent", 9).put("installId", 2).put("inid", 1));
        // The classmate's post reaches the server before this phone's post does, so it gets post
        // id 1.
        post(server, "/post/addmany", new JSONObject().put("installId", 2).put("posts",
                new JSONArray().put(new JSONObject().put("inid", 1).put("studentId", 2).put("questionid", 105))));
        PostStore posts = PostStore.getInstance(context);
        ContentValues mine = new ContentValues();
        mine.put("student_id", 1L);
        mine.put(posts.questionIdColumn, 101L);
        // This student's own post for question 101, not yet online.
        posts.writer.insert(posts.myPostTable, null, mine);
        new PostSyncer(posts, StudentDatabase.getInstance(context), context, callback);
        // Waits for at least one done report rather than an exact count.
        await("posts synced", () -> done[0] >= 1);
        // The uploaded post is marked online with the server's id 2, which is next after the
        // classmate's post.
        assertEquals(2, count(posts.reader, "SELECT post_id FROM my_post_tbl WHERE isOnline = 'true'"));
        // The download stores the classmate's post under its server id 1.
        assertEquals(105, count(posts.reader, "SELECT questionId FROM post_tbl WHERE post_id = 1"));
        // The poster's name is fetched into StudentStore, so the post can show who made it.
        assertEquals(1, count(StudentStore.getInstance(context).reader, "SELECT COUNT(*) FROM student_table WHERE student_name = 'Wanjiru Kamau'"));

        // Amani answers Wanjiru's post right; the answer goes up and the post's count comes down
        ContentValues answer = new ContentValues();
        answer.put(posts.postIdColumn, 1L);
        answer.put("student_id", 1L);
        answer.put(posts.selectedIdColumn, 1050L);
        answer.put(posts.scoredColumn, "true");
        // A correct attempt on post 1, not yet sent.
        posts.writer.insert("my_pupils_attempt_table", null, answer);
        new PostSyncer(posts, StudentDatabase.getInstance(context), context, callback);
        // Waits on the rights count instead of done: the count changes only after the attempt is
        // uploaded and the post is downloaded again.
        await("answer counted", () -> count(posts.reader, "SELECT rights FROM post_tbl WHERE post_id = 1") == 1);
        // The server recorded the one attempt.
        assertEquals(1, server.tries.size());
    }

    @Test
    public void scoresAndThePaymentMethodAreStored() throws Exception {
        // Two server students with total scores 30 and 12; no login or local student is set up for
        // this test.
        post(server, "/student/add", new JSONObject().put("name", "Amani Otieno").put("classlevel", 1).put("totalScore", 30).put("inid", 1));
        post(server, "/student/add", new JSONObject().put("name", "Wanjiru Kamau").put("classlevel", 1).put("totalScore", 12).put("inid", 1));
        // A quiz finished now by student 2, with score 8 and an end date as a local date-time
        // without a zone.
        post(server, "/quizdone/add", new JSONObject().put("studentId", 2).put("score", 8)
                .put("endDate", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
        ScoreDatabase scores = ScoreDatabase.getInstance(context);
        new ScoreDownloader(StudentStore.getInstance(context), scores, context, callback);
        await("scores fetched", () -> done[0] == 1);
        // One row per server student under period 999.
        assertEquals(2, count(scores.reader, "SELECT COUNT(*) FROM score_table WHERE score_period = 999"));
        // The quiz finished now puts its score 8 for student 2 under period 1.
        assertEquals(8, count(scores.reader, "SELECT score FROM score_table WHERE score_period = 1 AND student_id = 2"));
        // Fetches the names of the ranked students into StudentStore.
        new StudentSyncer(StudentStore.getInstance(context), context, callback);
        await("ranked students' names fetched", () -> done[0] == 2);
        assertEquals(2, count(StudentStore.getInstance(context).reader, "SELECT COUNT(*) FROM student_table"));
        new PaymentMethodFetcher(context, callback);
        await("payment method fetched", () -> done[0] == 3);
        // The payment method lands in the namePreference preferences file, not in a database.
        SharedPreferences payment = context.getSharedPreferences("namePreference", 0);
        assertEquals("5123456", payment.getString("tillCode", ""));
        assertEquals(100, payment.getInt("amount", 0));
    }

    @Test
    public void theAlarmStartsSyncServiceWhichStopsAfterAllItsJobsReportDone() throws Exception {
        // Calls the receiver directly, as the system would when the alarm fires.
        new AlarmReciever().onReceive(context, new Intent(context, AlarmReciever.class));
        // Robolectric records started services without running them, so the intent is read here
        // and the service is built below.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncService.class.getName(), start.getComponent().getClassName());
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        SyncService service = Robolectric.buildService(SyncService.class, start).create().startCommand(0, 1).get();
        // The service stops itself only after every job it started has reported done.
        await("service stopped", () -> shadowOf(service).isStoppedBySelf());
        // One of those jobs is the install registration, which leaves install id 1.
        assertEquals(1, new InstallPreferences(context).prefs.getLong("install_id", 0));
    }

    /** An install id and a parent signed in, as registration and login leave them. */
    static void signedIn(Context context, long installId, long parentId) throws Exception {
        // commit writes at once, so the id is stored before any job reads it.
        new InstallPreferences(context).prefs.edit().putLong("install_id", installId).commit();
        // Only the id matters to these tests: it becomes the parent id that the jobs send.
        new LoginPreferences(context).saveInfo(new JSONObject().put("id", parentId).put("email", "parent@example.com").put("phoneNumber", "0712345678"));
    }

    /** A student as the registration screen saves one, made the current student; serverId null = not on the server yet. */
    static long student(Context context, String name, Long serverId) {
        ContentValues values = new ContentValues();
        values.put("student_name", name);
        values.put("school_name", "");
        values.put("class_level", 1);
        values.put("curriculum", 1);
        // A null server id is stored as SQL NULL.
        values.put("student_id", serverId);
        long inid = StudentDatabase.getInstance(context).writer.insert("student_table", null, values);
        // Makes the row the current student, which the jobs read from GENERAL_PREFERENCE.
        context.getSharedPreferences("GENERAL_PREFERENCE", 0).edit().putLong("current_student", inid).commit();
        // The row id from insert is the local id (inid) that the jobs send with the student.
        return inid;
    }

    /**
     * Returns the first column of the first row as a long, so it also reads single values such as
     * ids and scores, not just counts. With no rows, longForQuery throws rather than returning
     * zero.
     */
    static long count(SQLiteDatabase db, String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }
}
