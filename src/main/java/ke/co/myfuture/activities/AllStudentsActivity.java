/*
 * Lists every row of student_table in a table, one row per student, and offers account actions
 * through the options menu. onCreate first checks RemoteConfigHelper for a cached value. Without
 * one it hands off to LoginActivity and builds nothing. Otherwise it reads all students into a
 * list and closes that cursor. For each student it then looks up the curriculum by id in the
 * GarvaTix reader and the class level through getLevel, and leaves a blank cell when either lookup
 * finds nothing. createCell supplies every text cell, headers included, and each menu choice and
 * the back key start another activity and finish this one.
 */
package ke.co.myfuture.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MultiClickListener;
import app.garvatix.GarvaTix;
import app.garvatix.StudentDatabase;
import app.garvatix.QuizDatabase;
import app.textfield.ActivityClickListener;
import app.prefs.AppPreferences;
import app.settings.RemoteConfigHelper;
import text.StringFormat;

import ke.co.myfuture.R;

import models.QuestionBase;
import models.Student;

import java.util.ArrayList;

public final class AllStudentsActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * These three fields are set only in onCreate's cached-value branch and stay null when the
     * activity redirects to login.
     */
    public StudentDatabase studentDb;
    public GarvaTix garvaTix;
    public TableLayout table;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.all_accountstudents);
        if (!RemoteConfigHelper.hasCachedValue(this)) {
            System.out.println("Account has no parent");
            this.startActivity(new Intent(this, LoginActivity.class));
            // Calling finish takes this screen off the back stack, so Back from the login screen
            // does not return to an unbuilt list; all setup lives in the else branch, so nothing
            // else runs.
            this.finish();
        } else {
            System.out.println("Account has parent");
            this.studentDb = StudentDatabase.companion.getInstance(this);
            this.garvaTix = GarvaTix.helper.getInstance(this);
            this.table = (TableLayout) this.findViewById(R.id.tableLayout);
            Button newStudentButton = (Button) this.findViewById(R.id.newstudent);
            ActivityClickListener listener = new ActivityClickListener(this, 4);
            newStudentButton.setOnClickListener(listener);
            final AppPreferences preferences = new AppPreferences(this);
            // There are four headers because every student row adds four views: numbered name,
            // curriculum (blank header), grade, and login button (blank header).
            final String[] headers = new String[]{"Name", "", "Grade", ""};
            ViewGroup headerRow = new TableRow(this);

            // The bound 4 must match the length of headers.
            for (int column = 0; column < 4; ++column) {
                headerRow.addView(this.createCell(headers[column], true));
            }

            this.table.addView(headerRow);

            SQLiteDatabase reader = this.studentDb.reader;
            Cursor cursor = reader.rawQuery("SELECT * FROM student_table", null);
            ArrayList<Student> students = new ArrayList<>();
            // On an empty table moveToFirst returns false, so no students are read and only the
            // header row is shown.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    students.add(StudentDatabase.readStudent(cursor));
                } while (cursor.moveToNext());
            }

            // The student cursor is closed before the loop below opens one cursor per student
            // against the other database.
            if (cursor != null) {
                cursor.close();
            }

            // one row per student: numbered name, curriculum, grade and a login button
            int index = 0;
            for (Student student : students) {
                System.out.println("Displayin " + student);
                TableRow row = new TableRow(this);
                // index is incremented before it is used, so numbering starts at 1; the third
                // student shows as "3 " followed by the name.
                index++;
                row.addView(this.createCell(index + " " + student.name, false));

                // The curriculum lookup reads the GarvaTix database, not studentDb, and is keyed
                // on student.curriculum.
                String query = StringFormat.concat("SELECT * FROM curriculum_table WHERE curriculum_id = ", student.curriculum);
                Cursor curriculumCursor = this.garvaTix.getReader().rawQuery(query, null);

                QuestionBase curriculum;
                // The cursor is closed on both branches; when no curriculum row matches,
                // curriculum stays null and an empty cell is added below.
                if (curriculumCursor.moveToFirst()) {
                    curriculum = GarvaTix.readCurriculum(curriculumCursor);
                    curriculumCursor.close();
                } else {
                    curriculumCursor.close();
                    curriculum = null;
                }

                View curriculumCell;
                // A curriculum found with a null name also gets an empty cell, so every row keeps
                // four columns.
                if (curriculum != null && curriculum.name != null) {
                    curriculumCell = this.createCell(curriculum.name, false);
                } else {
                    curriculumCell = this.createCell("", false);
                }

                row.addView(curriculumCell);

                // The level gets the same treatment: a null result or a null name gives an empty
                // cell.
                QuestionBase level = this.garvaTix.getLevel(student.classLevel);
                View levelCell;
                if (level != null && level.name != null) {
                    levelCell = this.createCell(level.name, false);
                } else {
                    levelCell = this.createCell("", false);
                }

                row.addView(levelCell);
                View loginView = LayoutInflater.from(this).inflate(R.layout.login_button, null);
                row.addView(loginView);
                // Each data row gets the bottom_border drawable; the header row does not.
                row.setBackground(this.getResources().getDrawable(R.drawable.bottom_border));
                ((Button) loginView.findViewById(R.id.button)).setOnClickListener(new MultiClickListener(preferences, student, this, 0));
                this.table.addView(row);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.new_student, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.logout: {
                // clear stored account data and reset the local student table
                RemoteConfigHelper.getCacheInstance(this).prefs.edit().clear().apply();
                // Dropping the table and passing the writer to the helper's onCreate lets the
                // student table be recreated empty.
                StudentDatabase database = StudentDatabase.companion.getInstance(this);
                database.writer.execSQL("DROP TABLE IF EXISTS student_table");
                database.onCreate(database.writer);

                // The shared AppPreferences instance is created here if it does not exist yet, so
                // its prefs can be cleared.
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(this);
                }

                AppPreferences appPreferences = AppPreferences.instance;
                SharedPreferences.Editor editor = appPreferences.prefs.edit();
                editor.clear();
                editor.apply();

                database = StudentDatabase.companion.getInstance(this);
                database.writer.execSQL("DROP TABLE IF EXISTS student_table");
                database.onCreate(database.writer);

                // Both database files are deleted and the static instances of StudentDatabase and
                // QuizDatabase are set to null, and then registration starts.
                this.deleteDatabase("fdhbstudentDatabase");
                this.deleteDatabase("quizDatabase4");
                StudentDatabase.instance = null;
                QuizDatabase.instance = null;
                this.startActivity(new Intent(this, StudentRegistrationActivity.class));
                this.finish();
                break;
            }
            case R.id.newstudent:
                this.startActivity(new Intent(this, StudentRegistrationActivity.class));
                this.finish();
                break;
            case R.id.profile:
                this.startActivity(new Intent(this, ProfileActivity.class));
                this.finish();
                break;
            case R.id.skip:
                this.startActivity(new Intent(this, MainActivityy.class));
                this.finish();
                break;
            default:
                break;
        }

        // Every item returns true, including ids that no case handles.
        return true;
    }

    /**
     * Inflates column_text and fixes its TextView at text size 14, left gravity and a maximum
     * width of 250 pixels; only header cells pass bold as true.
     */
    public final View createCell(String text, boolean bold) {
        View view = LayoutInflater.from(this).inflate(R.layout.column_text, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setTextSize(14f);
        textView.setGravity(Gravity.LEFT);
        textView.setMaxWidth(250);
        textView.setText(text);
        if(bold) textView.setTypeface(null, Typeface.BOLD);
        return view;
    }

    /**
     * Back always opens MainActivityy rather than the previous screen.
     */
    @Override
    public final void onBackPressed() {
        this.startActivity(new Intent(this, MainActivityy.class));
        this.finish();
    }
}
