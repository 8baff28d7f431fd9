/*
 * Keeps quiz results and per-question answers in a local SQLite file, reached through
 * Companion.getInstance. The constructor opens the writable and the readable database at once, so
 * the first getInstance call also runs onCreate or onUpgrade. insertQuiz writes a finished quiz as
 * one row. loadQuizzes reads back the current student's rows that are not deleted, and
 * cursorToQuiz turns each row into a QuizResult2 with a computed percentage.
 */
package app.garvatix;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import app.settings.DatabaseProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;


import models.QuizResult2;

import text.StringFormat;

public final class QuizDatabase extends SQLiteOpenHelper {
    public static final String[] QUIZ_COLUMNS = {"quizInId", "quizCategory", "subject_id", "quizOverall", "quizScore"};
    public static final DatabaseProvider<QuizDatabase> Companion = new DatabaseProvider<>(22, 0);
    public static volatile QuizDatabase instance;

    public final String CHOICES_ORDER_COLUMN;
    public final String SELECTED_CHOICE_COLUMN;
    public final Context context;
    public SQLiteDatabase reader;
    public final GarvaTix settings;
    public SQLiteDatabase writer;

    // the one instance, for callers that reach it from the class (Kotlin); the same as Companion.getInstance
    public static QuizDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public QuizDatabase(Context context) {
        // This is version 5 of the file; raising the number makes onUpgrade drop and rebuild both
        // tables.
        super(context, "quizDatabase4", null, 5);
        this.context = context;
        this.SELECTED_CHOICE_COLUMN = "selected_choice_id";
        this.CHOICES_ORDER_COLUMN = "choices_order";
        this.settings = GarvaTix.helper.getInstance(context);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        this.writer = writableDatabase;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Intrinsics.checkNotNullExpressionValue(readableDatabase, "readableDatabase");
        this.reader = readableDatabase;
    }

    /**
     * The cursor must hold every quiz_database column, as SELECT * gives. A missing column gives
     * index -1 and the read fails, and a NULL quizEndtime fails the non-null check. Percent uses
     * integer division: a score of 7 out of 9 gives 700 / 9 = 77, and an overall of 0 gives 0
     * instead of dividing by zero.
     */
    public static QuizResult2 cursorToQuiz(Cursor cursor) {
        QuizResult2 quizResult = new QuizResult2();
        quizResult.quizInId = cursor.getInt(cursor.getColumnIndex("quizInId"));
        quizResult.category = cursor.getInt(cursor.getColumnIndex("quizCategory"));
        quizResult.score = cursor.getInt(cursor.getColumnIndex("quizScore"));
        quizResult.overall = cursor.getInt(cursor.getColumnIndex("quizOverall"));
        quizResult.inId = cursor.getLong(cursor.getColumnIndex("inid"));
        quizResult.subjectId = cursor.getLong(cursor.getColumnIndex("subject_id"));
        String string = cursor.getString(cursor.getColumnIndex("quizStarttime"));
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(cursor.…umnIndex(QUIZ_STARTTIME))");
        quizResult.startTime = string;
        String string2 = cursor.getString(cursor.getColumnIndex("quizEndtime"));
        Intrinsics.checkNotNullExpressionValue(string2, "cursor.getString(cursor.…olumnIndex(QUIZ_ENDTIME))");
        quizResult.endTime = string2;
        quizResult.deleted = cursor.getInt(cursor.getColumnIndex("deleted")) == 1;
        int overall = quizResult.overall;
        quizResult.percent = overall != 0 ? (quizResult.score * 100) / overall : 0;
        return quizResult;
    }

    /**
     * Both dates are stored as local-time text in yyyy-MM-dd HH:mm:ss, which cursorToQuiz reads
     * back as strings; deleted and quiz_time take their column defaults. Returns the new quizInId,
     * or -1 when SQLite rejects the row.
     */
    public final long insertQuiz(long studentInId, long subjectId, int category, int score, int overall, Date startTime, Date endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        ContentValues contentValues = new ContentValues();
        contentValues.put("subject_id", Long.valueOf(subjectId));
        contentValues.put("inid", Long.valueOf(studentInId));
        contentValues.put("quizScore", Integer.valueOf(score));
        contentValues.put("quizCategory", Integer.valueOf(category));
        contentValues.put("quizOverall", Integer.valueOf(overall));
        contentValues.put("quizStarttime", simpleDateFormat.format(startTime));
        contentValues.put("quizEndtime", simpleDateFormat.format(endTime));
        SQLiteDatabase sQLiteDatabase = this.writer;
        if (sQLiteDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("writer");
            throw null;
        }
        long insert = sQLiteDatabase.insert("quiz_database", null, contentValues);
        System.out.println((Object) StringFormat.concat("Inserted quiz with id ", insert));
        return insert;
    }

    /**
     * Filters by the current_student id in GENERAL_PREFERENCE; when none is saved it queries for
     * inid 0. Rows are added in the order SQLite returns them, and an empty result gives an empty
     * list.
     */
    public final ArrayList loadQuizzes() {
        Intrinsics.checkNotNullParameter(this.context, "context");
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        long currentStudent = sharedPreferences.getLong("current_student", 0);
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = getReader().rawQuery(StringFormat.concat("SELECT * FROM quiz_database WHERE inid = ", currentStudent, " AND deleted = 0"), null);
        if (rawQuery.moveToFirst()) {
            do {
                arrayList.add(cursorToQuiz(rawQuery));
            } while (rawQuery.moveToNext());
        }
        System.out.println((Object) StringFormat.concat("Quizzes size: ", arrayList.size()));
        rawQuery.close();
        return arrayList;
    }

    /**
     * Throws Kotlin's uninitialized-property exception instead of returning null.
     */
    public final SQLiteDatabase getReader() {
        SQLiteDatabase sQLiteDatabase = this.reader;
        if (sQLiteDatabase != null) {
            return sQLiteDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reader");
        throw null;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "sqLiteDatabase");
        sQLiteDatabase.execSQL("CREATE TABLE quiz_database(quizInId INTEGER PRIMARY KEY AUTOINCREMENT, subject_id INTEGER NOT NULL, inid INTEGER NOT NULL, quizScore INTEGER NOT NULL, quizCategory INTEGER NOT NULL, quizOverall INTEGER NOT NULL, quizStarttime TIMESTAMP NOT NULL, quizEndtime TIMESTAMP, quizOnlineId INTEGER , quiz_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,deleted TINYINT DEFAULT 0);");
        // Each answer row ties a question to its quiz through quizInId. The UNIQUE pair lets a
        // quiz hold each question only once, so a second insert of the same pair fails.
        sQLiteDatabase.execSQL("CREATE TABLE question_table(numbering  INTEGER PRIMARY KEY AUTOINCREMENT, questionId INTEGER," + this.SELECTED_CHOICE_COLUMN + " INTEGER NOT NULL, quizInId INTEGER NOT NULL, gotCorrect INTEGER NOT NULL, " + this.CHOICES_ORDER_COLUMN + " TEXT NOT NULL, UNIQUE(quizInId, questionId));");
        for (int i = 1; i < 11; i++) {
            System.out.println((Object) "database created");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "sqLiteDatabase");
        // An upgrade drops the answer table and the quiz table, losing every stored result, and
        // then recreates both through onCreate.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS question_table");
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS quiz_database");
        onCreate(sQLiteDatabase);
    }
}
