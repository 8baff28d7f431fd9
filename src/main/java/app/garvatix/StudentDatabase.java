/*
 * Keeps local student records in one SQLite table and adds points to the selected student's score.
 * The constructor opens read and write handles, which creates the table through onCreate on a
 * fresh install, and logs the stored ids. addScore reads the current student id from preferences
 * and either raises that row's unsynced score or, when nobody is selected, a preference counter.
 * Lookups turn a cursor row into a Student through readStudent.
 */
package app.garvatix;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.Student;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;
import app.prefs.UserPreferences;

import text.StringFormat;

import app.settings.InstallationHelper;

public final class StudentDatabase extends SQLiteOpenHelper {
  public static final InstallationHelper companion = new InstallationHelper(21, 0);
  public static volatile StudentDatabase instance;
  public final Context context;
  /**
   * Both handles are set in the constructor and never closed here; each query method checks its
   * handle and throws if it is unset.
   */
  public SQLiteDatabase reader;
  public SQLiteDatabase writer;

  // the one instance, for callers that reach it from the class (Kotlin); the same as companion.getInstance
  public static StudentDatabase getInstance(Context context) {
    return companion.getInstance(context);
  }

   /**
    * Opening the readable database here runs onCreate on first use, so the table exists before the
    * logging query below; version 3 is what SQLiteOpenHelper compares to decide on onUpgrade.
    */
   public StudentDatabase(Context ctx) {
    super(ctx, "fdhbstudentDatabase", null, 3);
    this.context = ctx;
    SQLiteDatabase database = this.getReadableDatabase();
    Intrinsics.checkNotNullExpressionValue(database, "readableDatabase");
    this.reader = database;
    database = this.getWritableDatabase();
    Intrinsics.checkNotNullExpressionValue(database, "writableDatabase");
    this.writer = database;
    System.out.println(("StudentRecords"));
    SQLiteDatabase readerDb = this.reader;
    String property = "reader";
    if (readerDb == null) {
      Intrinsics.throwUninitializedPropertyAccessException(property);
       throw null;
    }

    // Only inid and student_id are read, for the log, and the cursor is closed right after.
    Cursor c = readerDb.rawQuery("SELECT inid, student_id FROM student_table", (String[])null);
    Intrinsics.checkNotNullExpressionValue(c, "reader.rawQuery(\"SELECT …OM $STUDENT_TABLE\", null)");
    InstallationHelper.logCursor(c);
    c.close();
    Unit unit = Unit.INSTANCE;
    System.out.println(((Object)unit));
  }

  /**
   * Adds sc for whoever is selected: the current_student id in GENERAL_PREFERENCE, where 0, also
   * the default when unset, means nobody.
   */
  public final void addScore(int sc) {
    Context c = this.context;
    String pref = "GENERAL_PREFERENCE";
    Intrinsics.checkNotNullParameter(c, "context");
    SharedPreferences generalPreferences = c.getSharedPreferences(pref, Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(generalPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
    long currentStudent = generalPreferences.getLong("current_student", 0L);
    if (currentStudent == 0L) {
      // No student selected: the score is kept in the user preferences instead
      UserPreferences userPreferences=new UserPreferences(c);
      SharedPreferences preferences=userPreferences.prefs;
      if (preferences == null) {
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
      }
      SharedPreferences.Editor prefEdit=preferences.edit();
      String key=userPreferences.scoreKey;

      // Read-modify-write of the stored total: a stored 10 plus sc 5 saves 15; apply writes in the
      // background, so the call does not wait for the disk.
      prefEdit.putInt(key,preferences.getInt(key, 0)+sc);
      prefEdit.apply();
    } else {
      this.updateScore(sc, currentStudent);
    }

  }

  /**
   * Adds sc to the row's score_unsynced and sets updated to 1; with score_unsynced 7 and sc 3 the
   * row holds 10. A negative sc lowers it, and an inid with no row changes nothing.
   */
  public final void updateScore(int sc, long inid) {
    String query = "UPDATE student_table SET score_unsynced =  score_unsynced + " + sc + ",updated = 1 WHERE inid = " +
            inid;
    System.out.println((query));
    System.out.println(("Adding score for current student"));
    SQLiteDatabase db = this.writer;
    String property = "writer";
    if (db != null) {
      db.execSQL(query);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException(property);

    }
  }

  /**
   * Returns null when the stored id matches no row, as getStudent does.
   */
  public final Student getCurrentStudent() {
    long currentStudent = (new AppPreferences(this.context)).getCurrentStudent();
    return this.getStudent(currentStudent);
  }

  /**
   * Finds the row whose inid equals the argument and returns it as a Student, or null when there
   * is none; the cursor is closed on both paths.
   */
  public final Student getStudent(long inid) {
    String where = " WHERE ";
    String prefix = "SELECT * FROM student_table" + where + "inid" + " = ";
    String query = StringFormat.concat(prefix, inid);
    SQLiteDatabase db = this.reader;
    String property = "reader";
    if (db != null) {
      Cursor c = db.rawQuery(query, (String[])null);
      boolean found;
      if (c != null) {
        found = c.moveToFirst();
      } else {
        found = false;
      }
      Student student;
      if (found) {
        Intrinsics.checkNotNullExpressionValue(c, "cursor");
        student = readStudent(c);
        c.close();
      } else {
        if (c != null) {
          c.close();
        }

        student = null;
      }

      return student;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException(property);
       throw null;
    }
  }

	 /**
	  * Maps the cursor's current row, which the caller must already have moved to and closes
	  * afterwards; a NULL school_name becomes an empty string, while a NULL student_name or
	  * student_image makes the null check throw.
	  */
	 public static Student readStudent(final Cursor cursor) {
    Student student = new Student();
    student.id = cursor.getLong(cursor.getColumnIndex("student_id"));
    student.inid = cursor.getLong(cursor.getColumnIndex("inid"));
    student.classLevel = cursor.getLong(cursor.getColumnIndex("class_level"));
    student.curriculum = cursor.getLong(cursor.getColumnIndex("curriculum"));
    student.senderId = cursor.getLong(cursor.getColumnIndex("sender_id"));
    student.totalScore = cursor.getInt(cursor.getColumnIndex("total_score"));
    student.scoreUnsynced = cursor.getInt(cursor.getColumnIndex("score_unsynced"));

    String schoolName = "";
    if (!cursor.isNull(cursor.getColumnIndex("school_name"))) {
      schoolName =cursor.getString(cursor.getColumnIndex("school_name"));
      Intrinsics.checkNotNullExpressionValue(schoolName, "cursor.getString(cursor.…ColumnIndex(SCHOOL_NAME))");
    }

    student.schoolName = schoolName;
    String studentname = cursor.getString(cursor.getColumnIndex("student_name"));
    Intrinsics.checkNotNullExpressionValue(studentname, "cursor.getString(cursor.…olumnIndex(STUDENT_NAME))");
    student.name = studentname;
    studentname= cursor.getString(cursor.getColumnIndex("student_image"));
    Intrinsics.checkNotNullExpressionValue(studentname, "cursor.getString(cursor.…lumnIndex(STUDENT_IMAGE))");
    student.studentImage = studentname;
    return student;
  }

  /**
   * inid is the auto-increment key that getStudent and updateScore match on; student_id may be
   * NULL but must be unique when set, and score_unsynced collects what updateScore adds.
   */
  @Override
  public final void onCreate(SQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");

      db.execSQL("CREATE TABLE student_table(" +
              "inid INTEGER PRIMARY KEY AUTOINCREMENT," +
              "student_name VARCHAR(100) DEFAULT ''," +
              "school_name VARCHAR(150) ," +
              "class_level INT NOT NULL," +
              "sender_id INT DEFAULT 0," +
              "curriculum INT NOT NULL," +
              "total_score INT NOT NULL DEFAULT 0," +
              "score_unsynced INT NOT NULL DEFAULT 0," +
              "student_id INT DEFAULT NULL UNIQUE," +
              "student_image TEXT DEFAULT ''," +
              "updated TINYINT NOT NULL DEFAULT 0" +
              ")");
  }

  /**
   * Takes no action, so a raised version leaves the existing table as it is.
   */
  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Intrinsics.checkNotNullParameter(db, "db");
  }
}
