/*
 * Shows the settings screen: a seek bar for the question count, profile fields saved under
 * "statistics", a county spinner and the user id. onCreate fills every view from stored values. It
 * hands seek bar changes to SettingsSeekBarListener and saving to SettingsSaveListener, which
 * receives this activity, the four boxes and the spinner.
 */
package ke.co.myfuture.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import callbacks.SettingsSaveListener;
import callbacks.SettingsSeekBarListener;

import ke.co.myfuture.R;

import app.prefs.LoginPreferences;
import app.prefs.SettingsPreferences;

public class SettingsActivity extends AppCompatActivity {

    public SeekBar seekBar;

    public TextView valueText;

    public SettingsPreferences settingsPreferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("StudyHub");
        setSupportActionBar(toolbar);

        getSupportActionBar().setSubtitle("LEARN");

        settingsPreferences = new SettingsPreferences(this);

        valueText = (TextView)findViewById(R.id.txtNum);
        seekBar = (SeekBar)findViewById(R.id.seekbar);
        // The seek bar and its label both read questionCountKey with a default of 10, so they
        // agree before any change.
        seekBar.setProgress(settingsPreferences.prefs.getInt(settingsPreferences.questionCountKey, 10));
        valueText.setText(""+settingsPreferences.prefs.getInt(settingsPreferences.questionCountKey, 10));

        TextView versionText = (TextView)findViewById(R.id.version);
        versionText.setText("Version 120");
        seekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this));

        final EditText firstNameBox = (EditText) findViewById(R.id.firstName);
        final EditText secondNameBox = (EditText) findViewById(R.id.secondName);
        final EditText phoneBox = (EditText) findViewById(R.id.phone);
        final EditText emailBox = (EditText) findViewById(R.id.email);

        // The profile fields come from the private "statistics" preferences file, and each missing
        // key reads as an empty string.
        SharedPreferences preferences = getSharedPreferences("statistics", MODE_PRIVATE);
        final String firstName = preferences.getString("firstName", "");
        final String secondName = preferences.getString("secondName", "");
        final String phone = preferences.getString("phone", "");
        final String sponspor = preferences.getString("county","");
        final String email = preferences.getString("email", "");
        // The id shown comes from LoginPreferences.parentId, not from the "statistics" file.
        final long myId = new LoginPreferences(this).parentId();
        TextView myIdText = (TextView)findViewById(R.id.id);
        myIdText.setText("Your User ID: "+myId);

        firstNameBox.setText(firstName);
        secondNameBox.setText(secondName);
        phoneBox.setText(phone);
        emailBox.setText(email);

        int index = 0;

        final Button save = (Button) findViewById(R.id.save);
        final Spinner sponsorSpinner = (Spinner)findViewById(R.id.county);
        final String[] sponsors = getResources().getStringArray(R.array.counties);
        // An empty stored county leaves the spinner on index 0. Otherwise the match ignores case
        // and the last matching index wins, so a stored "kisumu" at index 5 as "Kisumu" selects 5.
        if(sponspor.length()>0)
            for(int i=0;i<sponsors.length;i++){
                if(sponsors[i].equalsIgnoreCase(sponspor)) index = i;
            }

        sponsorSpinner.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, sponsors));
        sponsorSpinner.setSelection(index);

        // Nothing is written in onCreate; saving is left to this listener.
        save.setOnClickListener(new SettingsSaveListener(this, firstNameBox, secondNameBox, phoneBox, emailBox, sponsorSpinner));

    }

}
