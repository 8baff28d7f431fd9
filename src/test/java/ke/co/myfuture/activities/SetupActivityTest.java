/*
 * Runs SetupActivity on empty databases and waits until it finishes importing the bundled
 * catalogue. It then checks the status message and the question bank through GarvaTix: curriculum,
 * level, subject and topic counts that follow from the bundled raw data.
 */
package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import app.garvatix.GarvaTix;
import app.garvatix.TestDatabases;

import ke.co.myfuture.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    // The bundled catalogue lands in the question bank (topics on their own thread), then the screen closes
    @Test
    public void setupImportsTheBundledCatalogueAndFinishes() throws Exception {
        // Starting from empty databases makes the counts below come only from this import.
        TestDatabases.reset();
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // Up to 100 polls of 100 ms each (about 10 s); each idle runs the messages the import
        // thread has posted to the main looper, which is how the screen reaches finish().
        for (int i = 0; i < 100 && !setup.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("setup did not finish", setup.isFinishing());
        assertTrue(((TextView) setup.findViewById(R.id.messages)).getText().toString()
                .contains("-Topics and subtopics have been setup"));

        GarvaTix bank = GarvaTix.getInstance(setup);
        // Two curriculums, and curriculum 2 has three levels in level_table.
        assertEquals(2, bank.getCurriculums().size());
        assertEquals(3, bank.queryLevels("SELECT * FROM level_table WHERE curriculum_id = 2").size());
        // Level 1 has four subjects, and subject 1 at level 1 has two topics.
        assertEquals(4, bank.getSubjectsByLevel(1).size());
        assertEquals(2, bank.getTopics(1, 1).size());
        // The total topic count is read with a raw COUNT query, and the cursor is closed after
        // use.
        Cursor topics = bank.getReader().rawQuery("SELECT COUNT(*) FROM topic_table", null);
        topics.moveToFirst();
        assertEquals(48, topics.getInt(0));
        topics.close();
    }
}
