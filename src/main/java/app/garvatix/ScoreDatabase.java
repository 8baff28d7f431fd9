/*
 * Stores student scores in an SQLite table and turns result rows into RankEntry objects. The
 * constructor opens readable and writable handles at once and fetches the StudentStore, so the
 * accessors and close find them set. cursorToScore reads one row, copies student id and score, and
 * attaches the student found in StudentStore. close shuts both handles. Callers reach the instance
 * through companion or getInstance.
 */
package app.garvatix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import app.settings.InstallationHelper;

import models.RankEntry;

public final class ScoreDatabase extends SQLiteOpenHelper {
    public static final InstallationHelper companion = new InstallationHelper(23, 0);
    public static volatile ScoreDatabase instance;

    public SQLiteDatabase reader;
    public StudentStore studentsDatabase;
    public SQLiteDatabase writer;

    // the one instance, for callers that reach it from the class (Kotlin); the same as companion.getJobDatabase
    public static ScoreDatabase getInstance(Context context) {
        return companion.getJobDatabase(context);
    }

    public ScoreDatabase(Context context) {
        // Schema version 1; on first open the framework runs onCreate to build score_table.
        super(context, "scoreranking.db2", null, 1);
        // Opening both handles here means getReader and close throw only if a field is later set
        // to null.
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Intrinsics.checkNotNullExpressionValue(readableDatabase, "readableDatabase");
        this.reader = readableDatabase;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        this.writer = writableDatabase;
        // Kept for cursorToScore, which resolves each row's student through it.
        this.studentsDatabase = StudentStore.helper.getInstance(context);
    }

    public final SQLiteDatabase getReader() {
        SQLiteDatabase sQLiteDatabase = this.reader;
        if (sQLiteDatabase != null) {
            return sQLiteDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reader");
        throw null;
    }

    /**
     * The cursor must sit on a score_table row; position is the caller's rank for that row, e.g. 0
     * for the first row read.
     */
    public final RankEntry cursorToScore(Cursor cursor, int position) {
        RankEntry rankEntry = new RankEntry();
        rankEntry.position = position;
        rankEntry.studentId = cursor.getLong(cursor.getColumnIndex("student_id"));
        // score_period is read but its value is not stored
        cursor.getInt(cursor.getColumnIndex("score_period"));
        rankEntry.score = cursor.getInt(cursor.getColumnIndex("score"));
        StudentStore studentStore = this.studentsDatabase;
        if (studentStore != null) {
            rankEntry.student = studentStore.findStudent(rankEntry.studentId);
            return rankEntry;
        }
        Intrinsics.throwUninitializedPropertyAccessException("studentsDatabase");
        throw null;
    }

    @Override
    public final void close() {
        // Closes the reader first, then the writer.
        getReader().close();
        SQLiteClosable sQLiteClosable = this.writer;
        if (sQLiteClosable != null) {
            sQLiteClosable.close();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("writer");
            throw null;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "p0");
        // UNIQUE(student_id, score_period) allows one score per student per period; time_fetched
        // takes the insert time unless given.
        sQLiteDatabase.execSQL("CREATE TABLE score_table(student_id INT NOT NULL,score INT NOT NULL,score_period INT NOT NULL,time_fetched TIMESTAMP DEFAULT CURRENT_TIMESTAMP,UNIQUE(student_id, score_period));");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
