/*
 * Collects a new student's name, curriculum and class level. Users without a cached
 * RemoteConfigHelper value are first sent to LoginActivity. onCreate fills a radio group with one
 * button per stored curriculum, each wired to a ClickHandler, and preselects the second one.
 * showLevels then rebuilds the level radio group from a query on the selected curriculum's id. The
 * save button's StudentSaveClickListener gets the name fields, the error view and this activity,
 * whose public fields hold the current selection. Back goes to AllStudentsActivity, and the skip
 * menu item goes to MainActivityy.
 */
package ke.co.myfuture.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.StudentSaveClickListener;
import app.garvatix.GarvaTix;
import app.garvatix.StudentDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import ke.co.myfuture.R;

import models.Curriculum;
import models.Level;

import app.settings.RemoteConfigHelper;

import view.clicks.ClickHandler;

public final class StudentRegistrationActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;
    public RadioGroup classLevelRadioGroup;
    public RadioGroup curriculumRadioGroup;
    public GarvaTix database;
    /**
     * Replaced on each showLevels call by the query result for the selected curriculum.
     */
    public ArrayList<Level> levels = new ArrayList<>();
    /**
     * Loaded from the store in onCreate. The curriculum radio buttons follow its order, so button
     * index i matches element i.
     */
    public ArrayList<Curriculum> curriculums = new ArrayList<>();
    /**
     * Set to the element at index 1 when there are at least two curriculums, otherwise left null
     * here; showLevels needs it to be non-null.
     */
    public Curriculum selectedCurriculum;
    public Level selectedLevel;
    public StudentDatabase secondaryStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_student);

        // Returns before any view or store setup when no value is cached, so the rest of onCreate
        // runs only for accounts that have one.
        if(!RemoteConfigHelper.hasCachedValue(this)){
            System.out.println("Account has no parent");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        System.out.println("Account has parent");
        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        database = GarvaTix.getInstance(this);
        secondaryStore = StudentDatabase.companion.getInstance( this);
        // Throws if the theme provides no action bar.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setTitle("Studyhill Tutor");
        final EditText firstName = (EditText) findViewById(R.id.firstName);
        final EditText secondName = (EditText) findViewById(R.id.secondName);
        GarvaTix store = database;
        Intrinsics.checkNotNull(store);
        this.curriculums = store.getCurriculums();
        firstName.setText("");
        secondName.setText("");
        final TextView error = (TextView) findViewById(R.id.error);
        View curriculumView = findViewById(R.id.curriculum);
        Intrinsics.checkNotNullExpressionValue(curriculumView, "findViewById(R.id.curriculum)");
        this.curriculumRadioGroup = (RadioGroup) curriculumView;
        View classLevelView = findViewById(R.id.classLevel);
        Intrinsics.checkNotNullExpressionValue(classLevelView, "findViewById(R.id.classLevel)");
        this.classLevelRadioGroup = (RadioGroup) classLevelView;
        RadioGroup curriculumGroup = this.curriculumRadioGroup;
        if (curriculumGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("curriculumRadioGroup");
            throw null;
        }
        // Cleared first so the group holds exactly one button per curriculum, in list order.
        curriculumGroup.removeAllViews();
        Iterator<Curriculum> it = this.curriculums.iterator();
        while (it.hasNext()) {
            final Curriculum curriculum = it.next();
            final RadioButton radioButton = new RadioButton(this);
            radioButton.setText(curriculum.name);
            radioButton.setTextSize(18.0f);
            radioButton.setOnClickListener(new ClickHandler(3, this, curriculum));
            RadioGroup radioGroup = this.curriculumRadioGroup;
            if (radioGroup != null) {
                radioGroup.addView(radioButton);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("curriculumRadioGroup");
                throw null;
            }
        }
        // With two or more curriculums, the one at index 1 is checked and its levels are shown;
        // for [A, B, C], B is selected. With zero or one curriculum, nothing is checked and the
        // level group stays as inflated. The child cast relies on the group holding only the
        // RadioButtons added above.
        if (this.curriculums.size() > 1) {
            this.selectedCurriculum = this.curriculums.get(1);
            ((RadioButton) this.curriculumRadioGroup.getChildAt(1)).setChecked(true);
            this.showLevels();
        }
        Button button = (Button) findViewById(R.id.save);
        // The listener receives the views themselves, not their current text.
        button.setOnClickListener(new StudentSaveClickListener(
                firstName,
                secondName,
                error,
                this));
    }

    /**
     * Needs selectedCurriculum to be set, because checkNotNull throws otherwise.
     */
    public final void showLevels() {
        RadioGroup classLevelGroup = this.classLevelRadioGroup;
        if (classLevelGroup != null) {
            // Old buttons are removed first, so changing curriculum replaces the list instead of
            // adding to it.
            classLevelGroup.removeAllViews();
            GarvaTix garvaTix = this.database;
            Intrinsics.checkNotNull(garvaTix);
            Curriculum curriculum = this.selectedCurriculum;
            Intrinsics.checkNotNull(curriculum);
            // Levels are filtered by curriculum id and sorted by level_name in descending order,
            // and the buttons follow that order.
            ArrayList<Level> queryLevels = garvaTix.queryLevels("SELECT * FROM level_table WHERE curriculum_id = " + curriculum.id + "  ORDER BY level_name DESC");
            this.levels = queryLevels;
            // An empty result leaves the group empty and levels holding the empty list.
            if (queryLevels.isEmpty()) {
                return;
            }

            Iterator<Level> it = this.levels.iterator();
            while (it.hasNext()) {
                final Level level = it.next();
                final RadioButton radioButton = new RadioButton(this);
                radioButton.setTextSize(18.0f);
                radioButton.setText(level.name);
                radioButton.setOnClickListener(new ClickHandler(4, this, level));
                RadioGroup radioGroup = this.classLevelRadioGroup;
                if (radioGroup != null) {
                    radioGroup.addView(radioButton);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("classLevelRadioGroup");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("classLevelRadioGroup");
        throw null;
    }


    /**
     * Back always opens AllStudentsActivity and closes this screen, instead of returning to
     * whatever started it.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, AllStudentsActivity.class));
        finish();
    }

@Override
public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.skip, menu);
        return super.onCreateOptionsMenu(menu);
        }

@Override
public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the skip item navigates, and the superclass result is returned in every case.
        if (item.getItemId() == R.id.skip) {
        startActivity(new Intent(this, MainActivityy.class));
        finish();
        }
        return super.onOptionsItemSelected(item);
        }

}
