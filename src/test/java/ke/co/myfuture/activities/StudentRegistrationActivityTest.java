/*
 * Tests StudentRegistrationActivity with a saved parent and a catalogue imported from the bundled
 * curriculum and level resources. One test picks a curriculum and a level from the radio groups,
 * types names and saves; it checks the start of MainActivityy on tab 0 and the stored current
 * student. The other test submits a bad name with no level and checks the errors shown and that
 * nothing was saved. option() finds a radio button by its exact label.
 */
package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.garvatix.GarvaTix;
import app.garvatix.StudentDatabase;
import app.sync2.ResponseImporter;

import ke.co.myfuture.R;

import models.Student;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudentRegistrationActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void parentAndCatalogue() throws Exception {
        // The sandbox keeps static fields between tests, so singletons are reset before the parent
        // and catalogue are written.
        EntryActivityTest.resetSingletons();
        EntryActivityTest.saveParent(context);
        ResponseImporter importer = new ResponseImporter(GarvaTix.getInstance(context));
        // readStream turns the raw JSON resource into a string for the importer; only curriculums
        // and levels are imported, which is all the form offers.
        importer.saveCurriculums(new JSONObject(SetupActivity.readStream(context.getResources().openRawResource(R.raw.curriculums))));
        importer.saveLevels(new JSONObject(SetupActivity.readStream(context.getResources().openRawResource(R.raw.levels))));
    }

    /**
     * Assumes every child of the group is a RadioButton; a missing label fails the test with the
     * label in the message.
     */
    private static RadioButton option(StudentRegistrationActivity form, int group, String text) {
        RadioGroup radios = form.findViewById(group);
        for (int i = 0; i < radios.getChildCount(); i++) {
            RadioButton radio = (RadioButton) radios.getChildAt(i);
            if (radio.getText().toString().equals(text)) {
                return radio;
            }
        }
        throw new AssertionError("no option " + text);
    }

    // Another curriculum brings its own levels; the saved student becomes the current one and Main opens on the home tab
    @Test
    public void aNewStudentBecomesTheCurrentStudent() {
        StudentRegistrationActivity form = Robolectric.buildActivity(StudentRegistrationActivity.class).setup().get();
        // The "Form 1" option is found only after this click, so choosing a curriculum fills the
        // level group with that curriculum's levels.
        option(form, R.id.curriculum, "8-4-4").performClick();
        option(form, R.id.classLevel, "Form 1").performClick();
        ((EditText) form.findViewById(R.id.firstName)).setText(" Amani ");
        ((EditText) form.findViewById(R.id.secondName)).setText("Otieno");
        // The first name carries spaces around it and mixed case, to show how names are cleaned
        // before saving.
        form.findViewById(R.id.save).performClick();

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivityy.class.getName(), next.getComponent().getClassName());
        // -1 is the fallback when the extra is absent, so 0 shows the home tab was asked for
        // explicitly.
        assertEquals(0, next.getIntExtra("tab", -1));
        Student student = StudentDatabase.getInstance(context).getCurrentStudent();
        // " Amani " and "Otieno" are saved as "AMANI OTIENO": trimmed, upper-cased and joined with
        // one space.
        assertEquals("AMANI OTIENO", student.name);
        // In the bundled data, 8-4-4 has curriculum id 1 and Form 1 has level id 3.
        assertEquals(1L, student.curriculum);
        assertEquals(3L, student.classLevel);
    }

    // A bad name and no level are refused on the form, and nothing is saved
    @Test
    public void anIncompleteFormIsRefused() {
        StudentRegistrationActivity form = Robolectric.buildActivity(StudentRegistrationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.firstName)).setText("4mani");
        ((EditText) form.findViewById(R.id.secondName)).setText("Otieno");
        form.findViewById(R.id.save).performClick();

        // "4mani" fails the name check and no level is chosen; each message is preceded by a
        // newline, in the order the form checks them.
        assertEquals("\nFirst Name is invalid\nSelect class level", ((TextView) form.findViewById(R.id.error)).getText().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
        // No current student, so the refused form wrote nothing.
        assertNull(StudentDatabase.getInstance(context).getCurrentStudent());
    }
}
