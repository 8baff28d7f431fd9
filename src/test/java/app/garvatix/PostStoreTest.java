/*
 * Tests how PostStore reads posts and how it prunes old rows when it opens. Rows are written
 * straight into its tables through store.writer, using the column and table names the store
 * exposes. The first test stores a question, the current student (chosen by local inid in
 * GENERAL_PREFERENCE) and two other students. It then checks that getAllPosts joins a post with
 * its author, question and attempts and picks out the current student's own attempt, and that
 * readPostDetails attaches viewers to the current student's post. The second test writes rows
 * dated 30 and 2 hours back, opens the store again and expects only the recent ones to remain.
 */
package app.garvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import models.Attempt;
import models.Choice;
import models.Post;
import models.Question;
import models.Student;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabases() throws ReflectiveOperationException {
        TestDatabases.reset();
    }

    // a time as SQLite's datetime('now', ...) writes it (UTC)
    private static String hoursAgo(int hours) {
        // The pattern and UTC zone match the text SQLite's datetime produces, so the stored dates
        // compare correctly as strings against datetime('now', ...).
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // hours is multiplied by a long literal, so the product is computed as a long: 30 hours
        // gives 108000000 ms.
        return format.format(new Date(System.currentTimeMillis() - hours * 3600000L));
    }

    private static Student student(long id, String name) {
        Student student = new Student();
        student.id = id;
        student.name = name;
        return student;
    }

    // Rows as PostResponseHandler (posts from others, viewers of mine) and RegisterClickHandler
    // (attempts) write them
    private static void insertPost(PostStore store, long postId, long authorId, String date) {
        ContentValues values = new ContentValues();
        values.put(store.postIdColumn, postId);
        values.put(store.postDateColumn, date);
        // Every post gets 1 wrong and 3 right, and the first test reads back rights as 3.
        values.put(store.wrongsColumn, 1L);
        values.put(store.rightsColumn, 3L);
        values.put("student_id", authorId);
        values.put(store.questionIdColumn, 11L);
        store.writer.insert(store.postTable, null, values);
    }

    private static void insertMyPost(PostStore store, long postId, long studentId, String date) {
        ContentValues values = new ContentValues();
        values.put(store.postIdColumn, postId);
        values.put(store.questionIdColumn, 11L);
        values.put("student_id", studentId);
        values.put(store.postDateColumn, date);
        store.writer.insert(store.myPostTable, null, values);
    }

    private static void insertViewer(PostStore store, long attemptId, long postId, long studentId, String date) {
        ContentValues values = new ContentValues();
        values.put(store.dateColumn, date);
        values.put(store.attemptIdColumn, attemptId);
        values.put(store.postIdColumn, postId);
        // Viewers are stored with scored as the text "false", while attempts below use "true".
        values.put(store.scoredColumn, "false");
        values.put("student_id", studentId);
        store.writer.insert(store.viewersTable, null, values);
    }

    private static void insertAttempt(PostStore store, long postId, long studentId, long selectedId) {
        ContentValues values = new ContentValues();
        values.put(store.scoredColumn, "true");
        values.put(store.postIdColumn, postId);
        values.put("student_id", studentId);
        values.put(store.selectedIdColumn, selectedId);
        store.writer.insert("my_pupils_attempt_table", null, values);
    }

    @Test
    public void aPostIsReadWithItsQuestionAttemptsAndViewers() {
        Question question = new Question();
        question.id = 11;
        question.text = "Question 11";
        question.updatedAt = "2024-01-01 00:00:00";
        Choice choice = new Choice();
        choice.id = 111;
        choice.questionId = 11;
        choice.text = "Right";
        choice.isCorrect = true;
        question.addChoice(choice);
        GarvaTix.getInstance(context).saveQuestion(question);
        // the current student (server id 55) and the other students the server sent
        ContentValues me = new ContentValues();
        me.put("student_name", "CHEGE KAMAU");
        me.put("class_level", 2L);
        me.put("curriculum", 1L);
        me.put("student_id", 55L);
        // insert returns the new row id, which is the local inid that current_student holds; 55 is
        // the server id, kept in a separate column.
        long inid = StudentDatabase.getInstance(context).writer.insert("student_table", null, me);
        // commit() writes the preference at once, so the store sees the current student when it
        // reads.
        context.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE).edit().putLong("current_student", inid).commit();
        StudentStore.getInstance(context).saveStudent(student(77, "AMINA WANJIRU"));
        StudentStore.getInstance(context).saveStudent(student(88, "BRIAN OTIENO"));

        PostStore store = PostStore.getInstance(context);
        // Post 500 is by student 77, and both 88 and the current student 55 attempt it.
        insertPost(store, 500, 77, hoursAgo(1));
        insertAttempt(store, 500, 88, 112);
        insertAttempt(store, 500, 55, 111);
        // Post 600 goes into the my-post table, and getAllPosts is expected to return only post
        // 500.
        insertMyPost(store, 600, 55, hoursAgo(2));
        insertViewer(store, 900, 600, 88, hoursAgo(1));

        ArrayList<Post> posts = store.getAllPosts();
        assertEquals(1, posts.size());
        Post post = posts.get(0);
        assertEquals(500L, post.postId);
        assertEquals("AMINA WANJIRU", post.student.name);
        assertEquals("Question 11", post.question.text);
        assertEquals(3L, post.rights);
        assertEquals(2, post.attempts.size());
        // myAttempt is the attempt whose student id is 55, the current student's server id; it
        // picked 111, the right choice.
        assertEquals(55L, post.myAttempt.studentId);
        assertEquals(111L, post.myAttempt.selectedId);
        assertTrue(post.myAttempt.scored);

        // readPostDetails reads the cursor's current row, so moveToFirst has to come first.
        Cursor mine = store.reader.rawQuery("SELECT * FROM " + store.myPostTable, null);
        mine.moveToFirst();
        Post myPost = store.readPostDetails(mine);
        mine.close();
        assertEquals(600L, myPost.postId);
        // The author's name is found from student id 55, the current student's row.
        assertEquals("CHEGE KAMAU", myPost.student.name);
        assertEquals(1, myPost.viewers.size());
        Attempt viewer = myPost.viewers.get(0);
        // The viewer's name comes from student 88, saved through StudentStore.
        assertEquals("BRIAN OTIENO", viewer.studentName);
        assertEquals(900L, viewer.attemptId);
    }

    // Opening the store drops posts, my posts and viewers older than a day
    @Test
    public void postsOlderThanADayAreDroppedWhenTheStoreOpens() {
        PostStore store = PostStore.getInstance(context);
        insertPost(store, 501, 77, hoursAgo(30));
        insertPost(store, 502, 77, hoursAgo(2));
        insertMyPost(store, 601, 55, hoursAgo(30));
        insertMyPost(store, 602, 55, hoursAgo(2));
        insertViewer(store, 901, 602, 88, hoursAgo(30));
        insertViewer(store, 902, 602, 88, hoursAgo(2));

        // Clearing the singleton makes getInstance open the store again, and pruning happens on
        // that open. Without this line the same instance would come back and the old rows would
        // stay.
        PostStore.instance = null;
        store = PostStore.getInstance(context);
        String left = "";
        for (String table : new String[]{store.postTable, store.myPostTable, store.viewersTable}) {
            Cursor cursor = store.reader.rawQuery("SELECT * FROM " + table, null);
            while (cursor.moveToNext()) {
                // Viewers are identified by attempt id and the two post tables by post id.
                left += cursor.getLong(cursor.getColumnIndex(table.equals(store.viewersTable) ? store.attemptIdColumn : store.postIdColumn)) + " ";
            }
            cursor.close();
        }
        // The 30-hour rows 501, 601 and 901 are gone, and the 2-hour rows are kept.
        assertEquals("502 602 902 ", left);
    }
}
