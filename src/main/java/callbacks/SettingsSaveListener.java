/*
 * Reads the four text boxes and the county spinner passed in at construction when Save is clicked,
 * so the text present at that moment is stored. All five keys go through one editor and are
 * applied together, then a toast confirms.
 */
package callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import ke.co.myfuture.activities.SettingsActivity;

/**
 * The settings screen's Save: the personal details go into the "statistics" preferences, where
 * SettingsActivity reads them.
 */
public final class SettingsSaveListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final EditText firstNameBox;
    public final EditText secondNameBox;
    public final EditText phoneBox;
    public final EditText emailBox;
    public final Spinner countySpinner;

    public SettingsSaveListener(SettingsActivity activity, EditText firstNameBox, EditText secondNameBox,
                                EditText phoneBox, EditText emailBox, Spinner countySpinner) {
        this.activity = activity;
        this.firstNameBox = firstNameBox;
        this.secondNameBox = secondNameBox;
        this.phoneBox = phoneBox;
        this.emailBox = emailBox;
        this.countySpinner = countySpinner;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        SharedPreferences.Editor editor = activity.getSharedPreferences("statistics", 0).edit();
        // Surrounding spaces are trimmed, so "  Ann " is stored as "Ann" and an empty box stores
        // "".
        editor.putString("firstName", firstNameBox.getText().toString().trim());
        editor.putString("secondName", secondNameBox.getText().toString().trim());
        editor.putString("phone", phoneBox.getText().toString().trim());
        editor.putString("email", emailBox.getText().toString().trim());
        Object county = countySpinner.getSelectedItem();
        // With no county selected, an empty string is stored rather than null, so readers always
        // find a string.
        editor.putString("county", county != null ? county.toString() : "");
        // apply updates memory at once and writes to disk in the background, so the toast can
        // appear before the disk write ends.
        editor.apply();
        Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
    }
}
