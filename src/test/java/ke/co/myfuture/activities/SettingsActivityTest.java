/*
 * Makes one round trip through SettingsActivity with no server. It sets the question-count seek
 * bar, a name, a phone number and a county, then saves. It then reads the count through
 * SettingsPreferences, as the quiz code does, and opens a second activity to check that every
 * field comes back.
 */
package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.prefs.SettingsPreferences;

import ke.co.myfuture.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    // The bar's count is the quiz size the app reads; saved details are what the screen shows next time
    @Test
    public void settingsKeepTheQuestionCountAndTheDetails() {
        // setup() runs the activity through its create, start and resume steps, so its views are
        // filled before the test edits them.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((SeekBar) settings.findViewById(R.id.seekbar)).setProgress(25);
        ((EditText) settings.findViewById(R.id.firstName)).setText("Grace");
        ((EditText) settings.findViewById(R.id.phone)).setText("0712345678");
        ((Spinner) settings.findViewById(R.id.county)).setSelection(2);
        // Saving is the only step here that writes the values; nothing before this click is
        // expected to persist.
        settings.findViewById(R.id.save).performClick();

        // The count is read under the same questionCountKey the app uses, so the test sees what a
        // quiz would get.
        SettingsPreferences quizSettings = new SettingsPreferences(RuntimeEnvironment.getApplication());
        assertEquals(25, quizSettings.getInt(quizSettings.questionCountKey));
        // A new activity instance has only stored values to start from, so matching fields show
        // they were saved and restored.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The seek bar's label shows the restored count as text.
        assertEquals("25", ((TextView) again.findViewById(R.id.txtNum)).getText().toString());
        assertEquals("Grace", ((EditText) again.findViewById(R.id.firstName)).getText().toString());
        assertEquals("0712345678", ((EditText) again.findViewById(R.id.phone)).getText().toString());
        // The county is restored by spinner position, not by the county name.
        assertEquals(2, ((Spinner) again.findViewById(R.id.county)).getSelectedItemPosition());
    }
}
