/*
 * Stores student records in their own SQLite database, one row per student in student_table. The
 * constructor opens read and write handles at once, creating the table on first use. saveStudent
 * inserts or updates a row depending on whether findStudent already sees that id, and queryStudent
 * maps the first row of any query to a Student. onUpgrade is empty, so raising the version leaves
 * the existing table as it is.
 */
package app.garvatix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.Student;

import kotlin.jvm.internal.Intrinsics;

import app.settings.DatabaseProvider;

public final class StudentStore extends SQLiteOpenHelper {
   public static volatile StudentStore instance;
   public static final DatabaseProvider<StudentStore> helper = new DatabaseProvider<>(21, 0);


   public SQLiteDatabase reader;
   public SQLiteDatabase  writer;

   // the one instance, for callers that reach it from the class (Kotlin); the same as helper.getInstance
   public static StudentStore getInstance(Context context) {
      return helper.getInstance(context);
   }

   public StudentStore(Context context) {
      // File name and version 10; because onUpgrade does nothing, a database built by an older
      // onCreate keeps its old columns after a version change.
      super(context, "onlinestudents2.db", null, 10);
      // Opening both handles here runs onCreate on first use, so student_table exists before
      // saveStudent or findStudent is called.
      SQLiteDatabase database = getReadableDatabase();
      Intrinsics.checkNotNullExpressionValue(database, "readableDatabase");
      reader = database;
      database = getWritableDatabase();
      Intrinsics.checkNotNullExpressionValue(database, "writableDatabase");
      writer = database;
   }

  /**
   * Upserts by student_id: the same five columns are written in both branches, so school_name and
   * student_image keep their column defaults on insert and are left untouched on update.
   */
  public final void saveStudent(Student student) {
      if (this.findStudent(student.id) == null) {



         ContentValues values = new ContentValues();
         values.put("student_id", student.id);
         values.put("class_level", student.classLevel);
         values.put("curriculum", student.curriculum);
         values.put("total_score", student.totalScore);
         values.put("student_name", student.name);
         SQLiteDatabase writer = this.writer;
         if (writer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("writer");
         }

         writer.insert("student_table", (String)null, values);

      }
      else {
         ContentValues values = new ContentValues();
         values.put("student_id", student.id);
         values.put("class_level", student.classLevel);
         values.put("curriculum", student.curriculum);
         values.put("total_score", student.totalScore);
         values.put("student_name", student.name);

         SQLiteDatabase writer = this.writer;
         if (writer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("writer");
         }

         writer.update("student_table", values, " student_id = " + student.id + " ", null);

      }

   }

   public final Student findStudent(long studentId) {
      String sql = "SELECT * FROM student_table WHERE student_id = " + studentId;
      return this.queryStudent(sql);
   }

   /**
    * Only the first row is used, so a query matching several students returns just that one, and
    * no row gives null. A NULL student_name throws NullPointerException at the check below.
    */
   public final Student queryStudent(String sql) {
      Intrinsics.checkNotNullParameter(sql, "sql");
      SQLiteDatabase reader = this.reader;
      if (reader == null) {
         Intrinsics.throwUninitializedPropertyAccessException("reader");
      }

      Cursor cursor = reader.rawQuery(sql, null);
      if (cursor.moveToFirst()) {
         Student student = new Student();
         student.id = cursor.getLong(cursor.getColumnIndex("student_id"));
         student.classLevel = cursor.getLong(cursor.getColumnIndex("class_level"));
         student.curriculum = cursor.getLong(cursor.getColumnIndex("curriculum"));
         student.totalScore = cursor.getInt(cursor.getColumnIndex("total_score"));
         String studentName = cursor.getString(cursor.getColumnIndex("student_name"));
         Intrinsics.checkNotNullExpressionValue(studentName, "cursor.getString(cursor.\u2026olumnIndex(STUDENT_NAME))");
         student.name = studentName;
         cursor.close();
         return student;
      } else {
         cursor.close();
         return null;
      }
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      Intrinsics.checkNotNullParameter(db, "db");

      // total_score defaults to 0 and school_name, class_level and curriculum to NULL when not
      // given; saveStudent always supplies total_score.
      String sql = "CREATE TABLE student_table(" + "student_id INTEGER PRIMARY KEY," + "student_name VARCHAR(100) NOT NULL," + "school_name VARCHAR(150) DEFAULT NULL," + "class_level INT DEFAULT NULL," + "curriculum INT DEFAULT NULL," + "total_score INT NOT NULL DEFAULT 0," + "student_image TEXT DEFAULT ' '" + ")";

      db.execSQL(sql);
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

   }
}
