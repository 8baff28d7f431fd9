/*
 * Checks how StudentDatabase resolves the current student and where addScore puts points. Rows go
 * straight into student_table the way save() writes them, and the current student is chosen by
 * local inid in GENERAL_PREFERENCE. The first test gives the second student a server id equal to
 * the first student's inid, so any mix-up between the two numbers would return the wrong student.
 * When no current student is set, points are expected to land in UserPreferences' score instead.
 */
package app.garvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import app.prefs.UserPreferences;

import models.Student;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import validation.RandomUtil;

@RunWith(RobolectricTestRunner.class)
public class StudentDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabases() throws ReflectiveOperationException {
        TestDatabases.reset();
    }

    // A row as StudentSaveClickListener inserts it (the server id comes later, from the sync)
    private long save(StudentDatabase database, String name, Long serverId) {
        ContentValues values = new ContentValues();
        values.put("class_level", 2L);
        values.put("total_score", 7);
        values.put("school_name", "");
        values.put("student_name", name);
        values.put("curriculum", 1L);
        // The server id may be null: the second test saves a student with none.
        values.put("student_id", serverId);
        return database.writer.insert("student_table", null, values);
    }

    // current_student holds the local inid; the server id is another number and must not be used for it
    @Test
    public void theSavedStudentIsReadBackAsCurrentAndTakesItsPoints() {
        StudentDatabase database = StudentDatabase.getInstance(context);
        long first = save(database, "AMINA WANJIRU", 2L);
        // This student's server id is the first student's inid, so the two kinds of id collide on
        // purpose.
        long second = save(database, "BRIAN OTIENO", first);
        context.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE).edit().putLong("current_student", second).commit();

        // The 5 points go to the current student's unsynced score. RandomUtil.getScore then gives
        // 12, the stored total_score 7 plus these 5.
        database.addScore(5);
        Student current = database.getCurrentStudent();
        assertEquals("BRIAN OTIENO", current.name);
        assertEquals(second, current.inid);
        assertEquals(first, current.id);
        assertEquals(2L, current.classLevel);
        assertEquals(1L, current.curriculum);
        assertEquals(5, current.scoreUnsynced);
        assertEquals(12, RandomUtil.getScore(context));
        // Looking up by first must reach the first student, whose unsynced score stays 0; reaching
        // the second row would give 5.
        assertEquals(0, database.getStudent(first).scoreUnsynced);
    }

    // Points earned before any student is chosen are kept in the no-account preferences
    @Test
    public void withNoCurrentStudentPointsGoToTheNoAccountScore() {
        StudentDatabase database = StudentDatabase.getInstance(context);
        save(database, "AMINA WANJIRU", null);
        // With no current student, 3 and 4 add up to 7 in the no-account preferences, and
        // getCurrentStudent returns null.
        database.addScore(3);
        database.addScore(4);
        assertNull(database.getCurrentStudent());
        assertEquals(7, new UserPreferences(context).prefs.getInt("score", 0));
        assertEquals(7, RandomUtil.getScore(context));
    }
}
