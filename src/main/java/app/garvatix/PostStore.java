/*
 * Keeps posts, their viewers and pupils' attempts in a local SQLite database and assembles them
 * into Post objects. A post row read from a cursor is filled out with its question from
 * questionRepo, its author, its attempts and viewers, and the attempt that belongs to the current
 * pupil. Each construction first deletes rows of the three dated tables that are more than 24
 * hours old. updatePost and updatePostCounts write changes back, and any schema version change
 * drops and recreates all four tables.
 */
package app.garvatix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.Attempt;
import models.Post;
import models.Question;
import models.Student;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.settings.RemoteConfigHelper;

/**
 * SQLiteOpenHelper for "postdb2.guh" at version 4; the name fields below feed the SQL built in
 * this class, alongside literal names such as student_id and my_pupils_attempt_table.
 */
public final class PostStore extends SQLiteOpenHelper {
    public static volatile PostStore instance = null;
    public final StudentStore studentRepo;
    public final GarvaTix questionRepo;
    public SQLiteDatabase reader;
    public SQLiteDatabase writer;
    public final StudentDatabase pupilRepo;
    /**
     * These instance fields are set before the constructor body calls getReadableDatabase, which
     * may run onCreate or onUpgrade. Both of those read the fields, so the database must not be
     * opened before field initialisation.
     */
    public final String postTable = "post_tbl";
    public final String postIdColumn = "post_id";
    public final String rightsColumn = "rights";
    public final String wrongsColumn = "wrongs";
    public final String inIdColumn = "in_id";
    public final String postDateColumn = "postDate";
    public final String myPostTable = "my_post_tbl";
    public final String isOnlineColumn = "isOnline";
    public final String questionIdColumn = "questionId";
    public final String viewersTable = "viewersTable";
    public final String attemptIdColumn = "attemptId";
    public final String selectedIdColumn = "selected_id";
    public final String scoredColumn = "scored";
    public final String dateColumn = "date";
    public final Context context;
    public static final RemoteConfigHelper defaults = new RemoteConfigHelper(22, 0);


    /**
     * Returns posts newest first by postDate, and an empty table yields an empty list. Each row
     * goes through readPostSummary, which runs its own queries for the question, attempts, viewers
     * and current pupil, so the cost grows with the row count.
     */
    public final ArrayList<Post> getAllPosts() {
        final ArrayList<Post> postList = new ArrayList<>();
        String sql = "SELECT * FROM " + this.postTable + " ORDER BY " + this.postDateColumn +  " DESC";

        Cursor cursor = this.reader.rawQuery(sql, null);
        if (cursor.moveToFirst()) {

            do {

                Post post = this.readPostSummary(cursor);
                System.out.println(post);
                postList.add(post);
            } while (cursor.moveToNext());
            cursor.close();
            return postList;
        } else {
            cursor.close();
            return postList;
        }
    }

    /**
     * Asks StudentDatabase for its instance on each call; the result can be null, so both post
     * readers test it before comparing ids.
     */
    public final Student getCurrentPupil() {
        final StudentDatabase db = StudentDatabase.companion.getInstance(this.context);
        Student student = db.getCurrentStudent();
        System.out.println(student);
        return student;
    }

    // the one instance, for callers that reach it from the class (Kotlin); the same as defaults.getReportDb
    public static PostStore getInstance(Context context) {
        return defaults.getReportDb(context);
    }

    public PostStore(Context context) {
        super(context, "postdb2.guh", null, 4);
        this.context = context;
        this.questionRepo = GarvaTix.helper.getInstance(context);
        this.pupilRepo = StudentDatabase.companion.getInstance(context);
        this.studentRepo = StudentStore.helper.getInstance(context);
        // Opening here creates or migrates the file, so the delete statements below find all their
        // tables.
        SQLiteDatabase database = this.getReadableDatabase();

        Intrinsics.checkNotNullExpressionValue(database, "readableDatabase");
        this.reader = database;

        database = this.getWritableDatabase();

        Intrinsics.checkNotNullExpressionValue(database, "writableDatabase");
        this.writer = database;

        // Removes rows whose date is earlier than 24 hours before now, as SQLite's datetime
        // computes it. A NULL date compares as unknown, so such rows stay. Pruning happens once
        // per new instance, not on a timer.
        this.writer.execSQL("DELETE FROM " + this.myPostTable + " WHERE " + this.postDateColumn + " <  datetime('now', '-24 hours');");
        this.writer.execSQL("DELETE FROM " + this.postTable + " WHERE " + this.postDateColumn + " <  datetime('now', '-24 hours')");
        this.writer.execSQL("DELETE FROM " + this.viewersTable + " WHERE " + this.dateColumn + " <  datetime('now', '-24 hours')");
    }

    /**
     * Builds one Attempt per viewersTable row of the post; studentName stays null when studentRepo
     * finds no student with that id.
     */
    public final ArrayList<Attempt> getViewersOfPost(long postId) {
        // postId is a long, so joining it into the SQL yields a plain number.
        String sql = "SELECT * FROM " + this.viewersTable + " WHERE " + this.postIdColumn + "= " + postId;
        Cursor cursor = this.reader.rawQuery(sql, null);
        ArrayList viewerList = new ArrayList();
        if (cursor.moveToFirst()) {

            do {
                Attempt attempt = new Attempt();
                attempt.studentId = cursor.getLong(cursor.getColumnIndex("student_id"));
                attempt.attemptId = cursor.getLong(cursor.getColumnIndex(this.attemptIdColumn));
                // Boolean.parseBoolean returns true only for "true" in any letter case, and false
                // for null or any other text.
                attempt.scored = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(this.scoredColumn)));
                String date = cursor.getString(cursor.getColumnIndex(this.dateColumn));

                // date is NOT NULL in viewersTable, so rows written under this schema pass this
                // check.
                Intrinsics.checkNotNullExpressionValue(date, "cursor.getString(cursor.getColumnIndex(DATE))");
                attempt.date = date;
                long studentId = attempt.studentId;
                Student student = this.studentRepo.findStudent(studentId);

                attempt.studentName = student != null ? student.name : null;
                viewerList.add(attempt);
            } while (cursor.moveToNext());
            cursor.close();
            return viewerList;
        } else {
            cursor.close();
            return viewerList;
        }
    }

    @Override
    public final void close() {
        this.reader.close();
        this.writer.close();
    }

    /**
     * Reads my_pupils_attempt_table, whose UNIQUE(post_id, student_id) allows at most one attempt
     * per student and post, so the readers can stop at the first match for a pupil. attemptId is
     * not read here, and a NULL date leaves attempt.date at its default.
     */
    public final ArrayList<Attempt> getAttemptsOfPost(long postId) {
        ArrayList<Attempt> attemptList = new ArrayList<Attempt>();

        final String sql = "SELECT * FROM my_pupils_attempt_table WHERE " + this.postIdColumn + " = " + postId;
        Cursor cursor = this.reader.rawQuery(sql, null);
        // beforeFirst becomes true only when the cursor exists and has a first row; otherwise the
        // cursor, if any, is closed and an empty list is returned.
        boolean beforeFirst=false;
        if (cursor!=null) {
            beforeFirst = cursor.moveToFirst();
        }
        if (beforeFirst) {

            do {
                Intrinsics.checkNotNullExpressionValue(cursor, "cursor");


                Attempt attempt = new Attempt();
                attempt.studentId = cursor.getLong(cursor.getColumnIndex("student_id"));
                attempt.postId= cursor.getLong(cursor.getColumnIndex(this.postIdColumn));
                attempt.selectedId = cursor.getLong(cursor.getColumnIndex(this.selectedIdColumn));
                attempt.scored = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(this.scoredColumn)));
                if(!cursor.isNull(cursor.getColumnIndex(this.dateColumn))) {
                    String date = cursor.getString(cursor.getColumnIndex(this.dateColumn));

                    Intrinsics.checkNotNullExpressionValue(date, "cursor.getString(cursor.getColumnIndex(DATE))");
                    attempt.date = date;
                }
                attemptList.add(attempt);
            } while (cursor.moveToNext());
            cursor.close();
            return attemptList;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return attemptList;
        }
    }


   /**
    * Builds a full Post from a cursor row that has an in_id column, which of these tables only
    * my_post_tbl has. The viewers and question are loaded first, then the author, then the
    * attempts, and last the current pupil's attempt.
    */
   public final Post readPostDetails(Cursor cursor){
        final Post post = new Post();
        post.rights = cursor.getLong(cursor.getColumnIndex(this.rightsColumn));
        post.wrongs = cursor.getLong(cursor.getColumnIndex(this.wrongsColumn));

        post.postId = cursor.getLong(cursor.getColumnIndex(this.postIdColumn));
        post.inId = cursor.getInt(cursor.getColumnIndex(this.inIdColumn));
        post.studentId = cursor.getLong(cursor.getColumnIndex("student_id"));
        // This author is replaced below by the student_table lookup, so the value set here is not
        // what the method returns.
        post.student = this.studentRepo.findStudent(post.studentId);
        // postDate is a TIMESTAMP that may be NULL in my_post_tbl, so it is read only when
        // present.
        if(!cursor.isNull(cursor.getColumnIndex(this.postDateColumn))) {
            String postDate = cursor.getString(cursor.getColumnIndex(this.postDateColumn));

            Intrinsics.checkNotNullExpressionValue(postDate, "cursor.getString(cursor.getColumnIndex(POST_DATE))");
            post.postDate= postDate;
        }
        post.questionId = cursor.getLong(cursor.getColumnIndex(this.questionIdColumn));

        post.viewers = this.getViewersOfPost(post.postId);
        post.question = this.questionRepo.getQuestion(post.questionId);
       // The author is read again from the student table; stays null when no row matches.
       final String studentSql = "SELECT * FROM student_table WHERE student_id = " + post.studentId;
       Student author = null;
       // The query runs on pupilRepo's reader handle, not on this helper's database.
       final android.database.Cursor studentCursor = this.pupilRepo.reader.rawQuery(studentSql, null);
       if (studentCursor!=null && studentCursor.moveToFirst()) {
           Intrinsics.checkNotNullExpressionValue(studentCursor, "cursor");
           author = StudentDatabase.readStudent(studentCursor);
           studentCursor.close();
       } else if (studentCursor!=null) {
           studentCursor.close();
       }
       post.student = author;
        post.attempts = getAttemptsOfPost(post.postId);
        Student pupil = getCurrentPupil();
        // The first attempt whose studentId equals the current pupil's id becomes myAttempt; with
        // no pupil or no match, myAttempt keeps its default.
        for(Attempt item : (ArrayList<Attempt>) post.attempts){
            if(pupil !=null && item.studentId == pupil.id) {
                post.myAttempt = item;
                return post;
            }
        }
        return post;
    }

    /**
     * Builds a Post from a post_tbl row, which has no in_id. Unlike readPostDetails, it keeps the
     * studentRepo author and needs a non-null postDate, because the check below throws when the
     * column is NULL.
     */
    public final Post readPostSummary(Cursor cursor) {
        Post post = new Post();
        post.rights = cursor.getLong(cursor.getColumnIndex(this.rightsColumn));
        post.wrongs= cursor.getLong(cursor.getColumnIndex(this.wrongsColumn));
        post.postId = cursor.getLong(cursor.getColumnIndex(this.postIdColumn));
        post.studentId= cursor.getLong(cursor.getColumnIndex("student_id"));
        post.student = this.studentRepo.findStudent(post.studentId);
        String postDateColumn = this.postDateColumn;
        String postDate = cursor.getString(cursor.getColumnIndex(postDateColumn));

        Intrinsics.checkNotNullExpressionValue(postDate, "cursor.getString(cursor.getColumnIndex(POST_DATE))");
        post.postDate = postDate;
        long id = cursor.getLong(cursor.getColumnIndex(this.questionIdColumn));
        final Question question = this.questionRepo.getQuestion(id);

        post.question = question;
        post.questionId = cursor.getLong(cursor.getColumnIndex(this.questionIdColumn));
        ArrayList attemptsOfPost = getAttemptsOfPost(post.postId);
        post.attempts = attemptsOfPost;
        Student pupil = getCurrentPupil();
        // Viewers are loaded on both the match and the no-match path, so the early return changes
        // only whether myAttempt is set.
        for(Attempt item : (ArrayList<Attempt>) post.attempts){
            if(pupil !=null && item.studentId == pupil.id) {
                post.myAttempt = item;
                post.viewers = getViewersOfPost(post.postId);
                return post;
            }
        }
        post.viewers = this.getViewersOfPost(post.postId);
        return post;
    }

    /**
     * Updates the my_post_tbl row picked by its local in_id key, writing postDate, post_id and
     * both counts from the Post; post_id defaults to NULL there and gets its value from this
     * update.
     */
    public final void updatePost(final Post post){
        ContentValues contentValues = new ContentValues();

        contentValues.put(this.postDateColumn,post.postDate);
        contentValues.put(this.postIdColumn,post.postId);
        contentValues.put(this.rightsColumn,post.rights);
        contentValues.put(this.wrongsColumn,post.wrongs);
        SQLiteDatabase database = this.writer;
        // writer is assigned in the constructor, so this branch reaches the throw only if the
        // field was later set to null.
        if(database !=null){
            long id = post.inId;
            String filter = this.inIdColumn + " = " + id;
            database.update(myPostTable ,contentValues,filter,null);
        }
        else{
            Intrinsics.throwUninitializedPropertyAccessException("writer");
        }
    }

    /**
     * Writes only rights and wrongs to the post_tbl row with this postId; other columns are left
     * as they are, and an unmatched postId updates nothing.
     */
    public final void updatePostCounts(final Post post){
        ContentValues contentValues = new ContentValues();

        contentValues.put(this.rightsColumn,post.rights);
        contentValues.put(this.wrongsColumn,post.wrongs);
        SQLiteDatabase database = this.writer ;
        if(database !=null){
            long id = post.postId;
            String filter = this.postIdColumn + " = " + id;
            database.update(postTable ,contentValues,filter,null);
        }
        else{
            Intrinsics.throwUninitializedPropertyAccessException("writer");
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");

        // student_id is TEXT in this table but INTEGER in the others; the readers fetch it with
        // getLong, which converts numeric text.
        String sql = "CREATE TABLE " + this.postTable + "(" + this.postIdColumn + " INT PRIMARY KEY," +
                "student_id TEXT NOT NULL" + "," + this.postDateColumn + " INT(17)," + this.wrongsColumn + " INT DEFAULT 0," + this.rightsColumn + " INT DEFAULT 0," + this.questionIdColumn + " INT NOT NULL," + this.isOnlineColumn + " VARCHAR(5) NOT NULL DEFAULT 'false')";
        db.execSQL(sql);
        sql =
                "CREATE TABLE " + this.myPostTable + "(" + this.inIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT," + this.postIdColumn + " INT DEFAULT NULL," + this.questionIdColumn
                        + " INT NOT NULL,student_id INT NOT NULL," + this.postDateColumn + " TIMESTAMP,"
                        + this.isOnlineColumn + " VARCHAR(5) NOT NULL DEFAULT 'false',"

                        + this.wrongsColumn + " INT DEFAULT 0,"
                        + "lastSendAttempt INT DEFAULT 0," + this.rightsColumn + " INT DEFAULT 0" + ")";
        db.execSQL(sql);
        sql = "CREATE TABLE " + this.viewersTable + "(" + this.attemptIdColumn
               + " INTEGER PRIMARY KEY," + this.postIdColumn + " INTEGER NOT NULL,student_id INTEGER NOT NULL,"
                + this.scoredColumn + " VARCHAR(5) NOT NULL," + this.dateColumn + " TIMESTAMP NOT NULL"
                + ")";

        db.execSQL(sql);
        sql = "CREATE TABLE my_pupils_attempt_table(" +
                this.postIdColumn + " INTEGER NOT NULL,student_id INTEGER NOT NULL,"
                        + this.selectedIdColumn + " INTEGER NOT NULL,"
                        + this.attemptIdColumn + " INTEGER UNIQUE NULL,"
                + this.scoredColumn + " VARCHAR(5) NOT NULL,"
                + this.dateColumn + " TIMESTAMP NULL" + ",UNIQUE(" + this.postIdColumn + ", student_id)" + ")";
        db.execSQL(sql);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Any version change discards every stored post, viewer and attempt; nothing is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + this.myPostTable + ";");
        db.execSQL("DROP TABLE IF EXISTS " + this.postTable + ";");
        db.execSQL("DROP TABLE IF EXISTS " + this.viewersTable + ";");
        db.execSQL("DROP TABLE IF EXISTS my_pupils_attempt_table;");
        this.onCreate(db);
    }

}
