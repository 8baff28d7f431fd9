/*
 * Registers a new student from the registration form. It normalises both names and collects every
 * validation error at once, then inserts a row in student_table through the activity's
 * StudentDatabase. It reads that row back and stores its inid as the current_student preference,
 * which other listeners read. Finally it opens the main screen on tab 0. If the insert or the
 * read-back fails, a toast is shown and the form stays open.
 */
package app.callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import app.garvatix.StudentDatabase;
import ke.co.myfuture.activities.MainActivityy;
import ke.co.myfuture.activities.StudentRegistrationActivity;
import models.Student;
import validation.RandomUtil;

public final class StudentSaveClickListener implements View.OnClickListener {

    public final EditText firstNameInput;
    public final EditText secondNameInput;
    public final TextView errorView;
    public final StudentRegistrationActivity activity;

    public StudentSaveClickListener(final EditText firstName, final EditText secondName, final TextView error,
                                    final StudentRegistrationActivity activity) {
        this.firstNameInput = firstName;
        this.secondNameInput = secondName;
        this.errorView = error;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {

        final String firstName = this.firstNameInput.getText().toString();

        // Trim surrounding whitespace and upper-case the names.
        final String trimmedFirst = firstName.trim().toUpperCase(Locale.ROOT);
        final String secondName = this.secondNameInput.getText().toString();
        final String trimmedSecond = secondName.trim().toUpperCase(Locale.ROOT);

        // Old messages are cleared before the new checks run.
        errorView.setText("");
        String errors = "";

        // Each failed check appends its own line starting with a newline, so all problems appear
        // together; two invalid names give two lines.
        if (RandomUtil.isValidName(trimmedFirst) == false) {
            errors = errors + "\nFirst Name is invalid";
        }
        if (RandomUtil.isValidName(trimmedSecond) == false) {
            errors = errors + "\nSecond Name is invalid";
        }
        if (activity.selectedCurriculum == null) {
            errors = errors + "\nSelect curriculum";
        }
        if (activity.selectedLevel == null) {
            errors = errors + "\nSelect class level";
        }

        // Any error stops here, before anything is written to the database.
        if (errors.length() > 0) {
            errorView.setText(errors);
            return;
        }

        // For example, "JANE" and "DOE" become "JANE DOE".
        final CharSequence userName = trimmedFirst + ' ' + trimmedSecond;

        long classId;
        // Validation above already returned when no level was selected, so the 0 fallback is not
        // reached on this path.
        if (activity.selectedLevel != null) {
            classId = activity.selectedLevel.id;
        } else {
            classId = 0;
        }

        long curriculum;
        if (activity.selectedCurriculum != null) {
            curriculum = activity.selectedCurriculum.id;
        } else {
            curriculum = 0;
        }

        // Insert the new student.
        final StudentDatabase database = activity.secondaryStore;
        final ContentValues values = new ContentValues();
        values.put("class_level", Long.valueOf(classId));
        // A new student starts with a total score of 0 and an empty school name.
        values.put("total_score", Integer.valueOf(0));
        values.put("school_name", "");
        values.put("student_name", userName.toString());
        values.put("curriculum", Long.valueOf(curriculum));
        final SQLiteDatabase writer = database.writer;
        // SQLiteDatabase.insert returns -1 on failure, which the id > 0 check below treats as not
        // saved.
        final long id = writer.insert("student_table", null, values);
        System.out.println("Insert ID is " + id);

        Student student = null;
        if (id > 0) {
            // The row is read back so that the stored student's inid becomes the current student.
            student = database.getStudent(id);
        }

        if (student != null) {
            // Remember the new student as the current one.
            final SharedPreferences preference = activity.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE);

            final long initStudent = student.inid;
            final SharedPreferences.Editor editor = preference.edit();
            editor.putLong("current_student", initStudent);
            // apply writes to disk asynchronously, but later reads in this process already see the
            // new value.
            editor.apply();

            Toast.makeText(activity, "Saved", Toast.LENGTH_LONG).show();

            final Intent mainActivityy = new Intent(activity, MainActivityy.class);
            mainActivityy.putExtra("tab", 0);
            activity.startActivity(mainActivityy);
            // Finishing keeps back navigation from returning to the registration form.
            activity.finish();
        } else {
            Toast.makeText(activity, "Could not Save Details", Toast.LENGTH_SHORT).show();
        }
    }
}
