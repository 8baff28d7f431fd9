/*
 * Shows the parent details form, prefilled from saved login preferences, and hands saving to
 * RegisterClickHandler. onCreate fills the phone and email boxes and selects the stored county in
 * a spinner built from the counties array. Back returns to EntryActivity, and the skip menu item
 * opens MainActivityy.
 */
package ke.co.myfuture.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import app.callbacks.RegisterClickHandler;

import app.compat.CompatRoles;

import ke.co.myfuture.R;

import app.prefs.LoginPreferences;

import app.sync.InstallRegistrar;

import kotlin.text.StringsKt;

public final class ParentRegisterActivity extends AppCompatActivity {
    public LoginPreferences accountPreferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.parent_details);

        new InstallRegistrar(this, new CompatRoles(0));

        ActionBar titleBar = this.getSupportActionBar();
        titleBar.setTitle("StudyHub Learn ");
        this.accountPreferences = new LoginPreferences(this);
        final EditText phoneBox = (EditText) this.findViewById(R.id.phone);
        final EditText emailBox = (EditText) this.findViewById(R.id.email);
        // Missing keys read as empty strings, so the boxes start blank and no county is matched.
        String phone = getAccountPreferences().prefs.getString("phone", "");
        final String county = getAccountPreferences().prefs.getString("county", "");
        String email = getAccountPreferences().prefs.getString("email", "");
        phoneBox.setText(phone);
        emailBox.setText(email);
        final Button saveButton = (Button) this.findViewById(R.id.save);
        final TextView error = (TextView) this.findViewById(R.id.error);
        final Spinner countySpinner = (Spinner) this.findViewById(R.id.county);
        String[] locs = this.getResources().getStringArray(R.array.counties);
        int selection = 0;
        // The stored county is compared with each array entry ignoring case, and the last match
        // wins; index 0 stays selected when nothing matches. For example, a stored "nakuru"
        // against an array holding "Nakuru" at index 3 selects 3.
        boolean hasCounty = county.length() > 0;
        if (hasCounty) {
            int count = locs.length;

            for (int i = 0; i < count; ++i) {
                String element = locs[i];
                boolean matches = StringsKt.equals(element, county, true);
                if (matches) {
                    selection = i;
                }
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, locs);
        countySpinner.setAdapter(adapter);
        countySpinner.setSelection(selection);

        RegisterClickHandler listener = new RegisterClickHandler(phoneBox, countySpinner, emailBox, this, error);
        saveButton.setOnClickListener(listener);
    }

    public final LoginPreferences getAccountPreferences() {
        return this.accountPreferences;
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, EntryActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        // This menu supplies the skip item that onOptionsItemSelected checks for.
        inflater.inflate(R.menu.skip, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Skip opens MainActivityy and finishes this screen. Every item, skip included, still goes
        // to the superclass, and its result is returned.
        if (id == R.id.skip) {
            Intent intent = new Intent(this, MainActivityy.class);
            this.startActivity(intent);
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
