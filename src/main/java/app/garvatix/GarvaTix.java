/*
 * Keeps a local SQLite store of curricula, levels, subjects, topics, multiple-choice questions and
 * per-student question counters, and maps its rows to model objects. The constructor opens the
 * database once and keeps the handles in reader and writer. Every query and save reaches them
 * through getReader and getWriter. Static read methods turn the current cursor row into a model,
 * while the get and find methods run one query, keep the first or every row, and close their
 * cursor. saveQuestion writes the question row and then each of its choices through saveChoice,
 * and queryQuestions also raises each returned question's counter in student_question_table, so
 * reading questions writes to the store.
 */
package app.garvatix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.settings.RemoteConfigHelper;

import kotlin.jvm.internal.Intrinsics;

import text.StringFormat;

import models.Choice;
import models.Curriculum;
import models.Level;
import models.Question;
import models.Subject;
import models.Topic;

import java.util.ArrayList;
import java.util.Iterator;

public final class GarvaTix extends SQLiteOpenHelper
{
    public final Context context;

    /// SQLiteDatabase reference
    public SQLiteDatabase writer;
    /**
     * Both handles are set in the constructor and closed together in close; getReader and
     * getWriter throw if either is still null.
     */
    public SQLiteDatabase reader;

    // student id written to student_question_table
    public final long noId;
    /**
     * Name of the question_table column that holds a question's level id; onCreate, saveQuestion
     * and readQuestion all build on it, so an existing database keeps the column it was created
     * with even if this value changes.
     */
    public final String levelColumn;

    public static volatile GarvaTix instance;
    public static final RemoteConfigHelper helper = new RemoteConfigHelper(21, 0);

    // the one instance, for callers that reach it from the class (Kotlin); the same as helper.getInstance
    public static GarvaTix getInstance(Context context) {
        return helper.getInstance(context);
    }

    public GarvaTix(Context context)
    {
        // Database file name and schema version 1; SQLiteOpenHelper runs onCreate on first open
        // and onUpgrade only once this version is raised.
        super(context, "normalexamstore34", null, 1);
        this.context = context;
        this.noId = -1L;
        this.levelColumn = "cGroup";
        // Opening here, not lazily, makes SQLiteOpenHelper create the schema during construction,
        // so every later method can assume both handles and all tables exist.
        SQLiteDatabase database = this.getReadableDatabase();

        // checkNotNullExpressionValue throws NullPointerException if the call returned null, so
        // reader and writer are never assigned null here.
        Intrinsics.checkNotNullExpressionValue(database, "readableDatabase");
        this.reader = database;
        database = this.getWritableDatabase();

        Intrinsics.checkNotNullExpressionValue(database, "writableDatabase");
        this.writer = database;
    }

    /**
     * Reads only the current row: the caller must have moved the cursor onto a row holding
     * curriculum_id, curriculum_name and curriculum_fullname, and the cursor stays open and in
     * place afterwards.
     */
    public static   Curriculum readCurriculum(Cursor cursor) {
        long curriculumId = cursor.getLong(cursor.getColumnIndex("curriculum_id"));
        String curriculumName = cursor.getString(cursor.getColumnIndex("curriculum_name"));

        // A NULL name or full name stops here with a NullPointerException instead of building a
        // Curriculum with a null field.
        Intrinsics.checkNotNullExpressionValue(curriculumName, "cursor.getString(cursor.\u2026mnIndex(CURRICULUM_NAME))");
        String fullName = cursor.getString(cursor.getColumnIndex("curriculum_fullname"));

        Intrinsics.checkNotNullExpressionValue(fullName, "cursor.getString(cursor.\u2026mnIndex(CURRICULUM_NAME))");
        return
                new Curriculum(curriculumId,
                        curriculumName, fullName);

    }

    /**
     * Same contract as readCurriculum for a level_table row; besides the ids and name, updated_at
     * must be non-null or the check below throws.
     */
    public static   Level readLevel(Cursor cursor) {
        long levelId = cursor.getLong(cursor.getColumnIndex("level_id"));
        long curriculumId = cursor.getLong(cursor.getColumnIndex("curriculum_id"));
        String levelName = cursor.getString(cursor.getColumnIndex("level_name"));


        Intrinsics.checkNotNullExpressionValue(levelName, "cursor.getString(cursor.\u2026tColumnIndex(LEVEL_NAME))");
        cursor.getInt(cursor.getColumnIndex("numbering"));
        String updatedAt = cursor.getString(cursor.getColumnIndex("updated_at"));
        Intrinsics.checkNotNullExpressionValue(updatedAt, "cursor.getString(cursor.\u2026tColumnIndex(UPDATED_AT))");

        return
                new Level(levelId,
                        curriculumId,
                        levelName,
                        updatedAt);
    }

    /**
     * Builds a Subject from the id, name and updated_at of the current row; either text column
     * being NULL throws a NullPointerException.
     */
    public static   Subject readSubject(Cursor cursor) {
        long subjectId = cursor.getLong(cursor.getColumnIndex("subject_id"));

        String subjectFullName = cursor.getString(cursor.getColumnIndex("subject_name"));

        Intrinsics.checkNotNullExpressionValue(subjectFullName, "cursor.getString(cursor.\u2026olumnIndex(SUBJECT_NAME))");

        String updatedAt = cursor.getString(cursor.getColumnIndex("updated_at"));

        Intrinsics.checkNotNullExpressionValue(updatedAt, "cursor.getString(cursor.\u2026tColumnIndex(UPDATED_AT))");
        return
                new Subject(subjectId,
                        subjectFullName, updatedAt);

    }

    /**
     * Unlike the other readers, this one does no null checks, so a NULL topic_name or updated_at
     * reaches Topic as null; deleted counts as true only when it is exactly 1.
     */
    public static Topic readTopic(Cursor cursor) {
        return
                new Topic(
                        cursor.getLong(cursor.getColumnIndex("topic_id")),
                        cursor.getLong(cursor.getColumnIndex("parent")),
                        cursor.getString(cursor.getColumnIndex("topic_name")),
                        cursor.getLong(cursor.getColumnIndex("level_id")),
                        cursor.getLong(cursor.getColumnIndex("subject_id")),
                        cursor.getInt(cursor.getColumnIndex("numbering")),
                        cursor.getInt(cursor.getColumnIndex("deleted")) == 1,
                        cursor.getString(cursor.getColumnIndex("updated_at"))
                );


    }

    /**
     * Upsert by choiceId: a lookup on the reader decides between updating the existing row and
     * inserting a new one with the choice's own id. When the writer is closed the method returns
     * without writing anything.
     */
    public void saveChoice(Choice choice) {
        if (!getWriter().isOpen()) {
        } else {
            long cid = choice.id;
            Cursor cursor_choice = getReader().rawQuery("SELECT choiceId FROM choice_table WHERE choiceId = " + cid, (String[]) null);
            int choice_count = cursor_choice.getCount();
            cursor_choice.close();
            // The update branch rewrites questionId, text and correctness but keeps choiceId,
            // which the WHERE clause uses as the key.
            if (choice_count > 0) {
                ContentValues updateValues = new ContentValues();
                updateValues.put("questionId", choice.questionId);
                updateValues.put("choiceString", choice.text);
                // Correctness is stored as the text "true" or "false", the only two values the
                // CHECK on choice_table accepts; readQuestion turns it back into a boolean by
                // comparing with "true".
                updateValues.put("isCorrect", !choice.isCorrect ? "false" : "true");
                getWriter().update("choice_table", updateValues, "choiceId = " + choice.id, (String[]) null);
            } else {
                ContentValues insertValues = new ContentValues();
                insertValues.put("questionId", choice.questionId);
                insertValues.put("choiceId", choice.id);
                insertValues.put("choiceString", choice.text);
                insertValues.put("isCorrect", !choice.isCorrect ? "false" : "true");
                getWriter().insert("choice_table", (String) null, insertValues);
            }

        }
    }


    /**
     * Upserts a question by questionId the same way saveChoice upserts a choice, and in both
     * branches then saves every choice from getChoices, so choices are written after their
     * question row. Nothing is written while the writer is closed.
     */
    public void saveQuestion(Question question) {
        if (!getWriter().isOpen()) {

        } else {
            long qid = question.id;
            Cursor cursor_question = getReader().rawQuery("SELECT * FROM question_table WHERE questionId = " + qid, (String[]) null);
            int question_count = cursor_question.getCount();
            cursor_question.close();
            if (question_count > 0) {
                // book_model is not in the update set, so an existing question keeps the book
                // value from its first insert.
                ContentValues updateValues = new ContentValues();
                updateValues.put("question", question.text);
                updateValues.put(this.levelColumn, question.levelId);
                updateValues.put("topic_id", question.topicId);
                updateValues.put("updated_at", question.updatedAt);
                updateValues.put("updateId", question.updateId);
                updateValues.put("image_level", question.imageLevel);
                updateValues.put("explanation", question.explanation);
                updateValues.put("deleted", question.deleted);
                getWriter().update("question_table", updateValues, " questionId = " + question.id + " ", (String[]) null);
                Iterator choiceIterator = question.getChoices().iterator();

                while (choiceIterator.hasNext()) {
                    Choice c = (Choice) choiceIterator.next();
                    Intrinsics.checkNotNullExpressionValue(c, "c");
                    saveChoice(c);
                }
            } else {
                ContentValues insertValues = new ContentValues();
                insertValues.put("questionId", question.id);
                insertValues.put("question", question.text);
                // book_model is NOT NULL in question_table, so a null bookId becomes an empty
                // string; this also changes the field on the caller's Question object.
                if (question.bookId == null)
                    question.bookId = "";
                insertValues.put("book_model", question.bookId);

                insertValues.put(this.levelColumn, question.levelId);
                insertValues.put("topic_id", question.topicId);

                insertValues.put("updated_at", question.updatedAt);
                insertValues.put("updateId", question.updateId);
                insertValues.put("image_level", question.imageLevel);
                insertValues.put("explanation", question.explanation);
                insertValues.put("deleted", question.deleted);

                getWriter().insert("question_table", (String) null, insertValues);
                Iterator choiceIterator = question.getChoices().iterator();

                while (choiceIterator.hasNext() == true) {
                    Choice c = (Choice) choiceIterator.next();
                    Intrinsics.checkNotNullExpressionValue(c, "c");
                    saveChoice(c);
                }

            }

        }
    }

    /**
     * Needs a cursor on a question_table row, read through levelColumn. Besides that row it runs
     * two more queries: getTopic for the topic, which is null when no topic row matches, and a
     * choice_table query whose rows are added in the order the cursor returns them. The cursor
     * passed in is left open and not moved.
     */
    public Question readQuestion(Cursor cursor) {
        Question q = new Question();
        q.id = cursor.getLong(cursor.getColumnIndex("questionId"));
        q.text = cursor.getString(cursor.getColumnIndex("question"));
        q.explanation = cursor.getString(cursor.getColumnIndex("explanation"));

        q.levelId = cursor.getLong(cursor.getColumnIndex(this.levelColumn));
        q.updateId = cursor.getInt(cursor.getColumnIndex("updateId"));

        q.deleted = cursor.getInt(cursor.getColumnIndex("deleted")) == 1;
        q.topic = this.getTopic(cursor.getLong(cursor.getColumnIndex("topic_id")));
        String sql_choice = "SELECT * FROM choice_table WHERE questionId = " + q.id;
        Cursor cursor_choice = getReader().rawQuery(sql_choice, (String[]) null);
        // A question with no stored choices comes back with none added, since the loop body runs
        // only after moveToFirst finds a row.
        if (cursor_choice.moveToFirst()) {
            do {
                Choice ch = new Choice();
                ch.id = cursor_choice.getLong(cursor_choice.getColumnIndex("choiceId"));
                ch.questionId = cursor_choice.getLong(cursor_choice.getColumnIndex("questionId"));

                String isC = cursor_choice.getString(cursor_choice.getColumnIndex("isCorrect"));

                // areEqual is null-safe, so NULL or any text other than "true" yields false.
                ch.isCorrect = Intrinsics.areEqual(isC, "true");
                ch.text = cursor_choice.getString(cursor_choice.getColumnIndex("choiceString"));
                q.addChoice(ch);
            } while (cursor_choice.moveToNext());
        }

        cursor_choice.close();

        return q;

    }


    /**
     * Runs the caller's SQL as given; each row must carry the level_table columns readLevel needs,
     * and an empty result gives an empty list.
     */
    public ArrayList queryLevels(String sql) {
        ArrayList ic = new ArrayList();
        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        if (cursor.moveToFirst()) {
            do {
                ic.add(readLevel(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ic;
    }


    /**
     * Returns the first matching subject or null when none matches; the cursor is closed on both
     * paths before returning.
     */
    public final Subject getSubject(long subjectId) {
        String sql = StringFormat.concat("SELECT * FROM subject_table WHERE subject_id = ", subjectId);
        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        if (cursor.moveToFirst()) {

            Subject subject = readSubject(cursor);
            cursor.close();
            return subject;
        } else {

            cursor.close();
            return null;
        }

    }


    public   ArrayList<Subject> getSubjectsByLevel(long levelId) {
        ArrayList ic = new ArrayList();
        // Goes through subject_level_table: for level 3, only subjects with a (3, subject_id) link
        // row are returned, each once, since subject_id is the key of subject_table and IN matches
        // a row at most once.
        String sql = StringFormat.concat("SELECT * FROM subject_table WHERE subject_id IN(SELECT subject_id FROM subject_level_table WHERE level_id = ", levelId, ")");
        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        if (cursor.moveToFirst()) {
            do {
                ic.add(readSubject(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ic;
    }


    /**
     * Same lookup pattern as getSubject for level_table; null when the id is unknown.
     */
    public   Level getLevel(long levelId) {
        String sql = StringFormat.concat("SELECT * FROM level_table WHERE level_id =  ", levelId);
        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        if (cursor.moveToFirst()) {
            Level level = readLevel(cursor);
            cursor.close();
            return level;
        } else {
            cursor.close();
            return null;
        }

    }


    /**
     * Counts questions of every topic in the subject, across all levels and including rows whose
     * deleted flag is set.
     */
    public   int countQuestions(long subjectId) {
        String sql = StringFormat.concat("SELECT COUNT(questionId) AS count FROM question_table WHERE topic_id IN(SELECT topic_id FROM topic_table WHERE subject_id = ", subjectId, " )");
        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        // COUNT without GROUP BY always yields exactly one row, so moveToFirst is not checked;
        // with no matches the count is 0.
        cursor.moveToFirst();
        int count = cursor.getInt(cursor.getColumnIndex("count"));
        cursor.close();
        return count;

    }


    /**
     * Returns every curriculum row in the order SQLite returns them; an empty table gives an empty
     * list.
     */
    public   ArrayList getCurriculums() {
        ArrayList ic = new ArrayList();
        String sql = "SELECT * FROM curriculum_table";
        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        if (cursor.moveToFirst()) {
            do {
                ic.add(readCurriculum(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();

        return ic;
    }


    /**
     * Reads the field rather than assuming it is set: throwUninitializedPropertyAccessException
     * throws, so a null writer never reaches the caller.
     */
    public final SQLiteDatabase getWriter() {
        SQLiteDatabase database = this.writer;
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("writer");
        }

        return database;
    }

    /**
     * Same guard as getWriter, for the reader handle.
     */
    public final SQLiteDatabase getReader() {
        SQLiteDatabase database = this.reader;
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reader");
        }

        return database;
    }

    // The names ResponseImporter and SyncThread use for the same two databases
    public final SQLiteDatabase getWritableDb() {
        return getWriter();
    }

    public final SQLiteDatabase getReadableDb() {
        return getReader();
    }

    /**
     * Closes both handles, reader first; after this saveChoice and saveQuestion write nothing
     * because the writer is no longer open, while the query methods throw IllegalStateException on
     * the closed database.
     */
    @Override
    public void close() {
        this.getReader().close();
        this.getWriter().close();
    }

    /**
     * Looks up one question by id and builds it, choices included, with readQuestion; prints the
     * SQL and whether a row was found to standard output, and returns null when none was. Unlike
     * queryQuestions, it does not touch student_question_table.
     */
    public   Question getQuestion(long qid) {
        String sql = StringFormat.concat("SELECT * FROM question_table WHERE questionId = ", qid);
        System.out.println(sql);
        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        if (cursor.moveToFirst()) {
            System.out.println("Found a question");
            Question question = readQuestion(cursor);
            cursor.close();
            return question;
        } else {
            System.out.println("did not find question");
            cursor.close();
            return null;
        }

    }

    /**
     * Creates the nine tables in dependency order, so each table named in a FOREIGN KEY exists
     * before the table that references it.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        String sql = "CREATE TABLE curriculum_table(curriculum_id INTEGER PRIMARY KEY, curriculum_name VARCHAR(20) NOT NULL, curriculum_fullname VARCHAR(80) NOT NULL);";
        sqLiteDatabase.execSQL(sql);
        sql = "CREATE TABLE level_table(level_id INTEGER PRIMARY KEY, curriculum_id INTEGER NOT NULL, level_name VARCHAR(80) NOT NULL, numbering TINYINT NOT NULL,  updated_at TIMESTAMP NOT NULL, FOREIGN KEY(curriculum_id) REFERENCES curriculum_table(curriculum_id));";
        sqLiteDatabase.execSQL(sql);
        sql = "CREATE TABLE subject_table(subject_id INTEGER PRIMARY KEY, subject_name VARCHAR(80) NOT NULL, updated_at TIMESTAMP NOT NULL);";
        sqLiteDatabase.execSQL(sql);
        sql = "CREATE TABLE topic_table(topic_id  INTEGER PRIMARY KEY, parent INTEGER, topic_name VARCHAR(80) NOT NULL, level_id  INTEGER NOT NULL, subject_id INTEGER NOT NULL, numbering TINYINT NOT NULL, deleted TINYINT NOT NULL,  updated_at TIMESTAMP NOT NULL, FOREIGN KEY(level_id) REFERENCES level_table(level_id), FOREIGN KEY(subject_id) REFERENCES subject_table(subject_id));";
        sqLiteDatabase.execSQL(sql);
        sql = "CREATE TABLE question_table(questionId INTEGER PRIMARY KEY, question TEXT NOT NULL, explanation TEXT , book_model TEXT NOT NULL,  topic_id INTEGER NOT NULL,  updateId INTEGER NOT NULL, " + this.levelColumn + "  INTEGER NOT NULL,  updated_at TIMESTAMP NOT NULL, image_level TINYINT NOT NULL, deleted INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(topic_id) REFERENCES topic_table(topic_id));";
        sqLiteDatabase.execSQL(sql);
        // choice_table accepts only "true" or "false" in isCorrect, which is why saveChoice writes
        // those strings instead of a boolean.
        sql = "CREATE TABLE choice_table (choiceId INTEGER PRIMARY KEY, questionId INTEGER NOT NULL, choiceString TEXT NOT NULL, isCorrect TEXT NOT NULL CHECK(isCorrect  = \"true\" OR isCorrect = \"false\"), FOREIGN KEY(questionId) REFERENCES question_table(questionId));";
        sqLiteDatabase.execSQL(sql);
        sql = "CREATE TABLE subject_level_table(level_id INTEGER NOT NULL, subject_id INTEGER NOT NULL, updated_at TIMESTAMP NOT NULL, PRIMARY KEY(level_id, subject_id))";
        sqLiteDatabase.execSQL(sql);
        // student_question_table has no key, so queryQuestions checks for an existing (student_id,
        // questionId) row before inserting; new rows start at counts_asked 0, changed 0 and a
        // fixed default last_sync unless given.
        sql = "CREATE TABLE student_question_table(student_id INTEGER NOT NULL, questionId INTEGER NOT NULL, counts_asked INTEGER DEFAULT 0, last_sync TIMESTAMP DEFAULT '1970-01-01 00:00:00', changed TINYINT DEFAULT 0)";
        sqLiteDatabase.execSQL(sql);
        sql = "CREATE TABLE book_table(book_id INTEGER NOT NULL, book_name TEXT NOT NULL,  book_content_type TEXT NOT NULL,  book_model TEXT NOT NULL,  last_sync TIMESTAMP DEFAULT '1970-01-01 00:00:00', changed TINYINT DEFAULT 0)";
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * Any version change drops every table onCreate makes and builds them again empty, so all
     * stored questions, topics and counters are lost on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");

        db.execSQL("DROP TABLE IF EXISTS level_table");
        db.execSQL("DROP TABLE IF EXISTS subject_table");
        db.execSQL("DROP TABLE IF EXISTS subject_level_table");

        db.execSQL("DROP TABLE IF EXISTS topic_table");
        db.execSQL("DROP TABLE IF EXISTS book_table");
        db.execSQL("DROP TABLE IF EXISTS level_table");
        db.execSQL("DROP TABLE IF EXISTS student_question_table");


        db.execSQL("DROP TABLE IF EXISTS question_table");
        db.execSQL("DROP TABLE IF EXISTS choice_table");

        db.execSQL("DROP TABLE IF EXISTS curriculum_table");
        this.onCreate(db);
    }


    /**
     * Takes a boxed Long: a null id turns into the text "null", the condition "subject_id = null"
     * matches no row, and the method returns null.
     */
    public  Subject findSubject(Long subjectId) {
        String sql = "SELECT * FROM subject_table WHERE subject_id = " + subjectId;

        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        if (cursor.moveToFirst()) {
            Subject subject = readSubject(cursor);
            cursor.close();
            return subject;
        } else {
            cursor.close();
            return null;
        }

    }

    /**
     * Returns the topic with this id or null; readQuestion relies on that null to leave a question
     * without a topic when its topic row is missing.
     */
    public    Topic getTopic(long topicId) {
        String sql = StringFormat.concat("SELECT * FROM topic_table WHERE topic_id = ", topicId);
        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        if (cursor.moveToFirst()) {
            Topic topic = readTopic(cursor);
            cursor.close();
            return topic;
        } else {
            cursor.close();
            return null;
        }

    }


    public  ArrayList getRandomQuestions(int limit, long subjectId, long levelId) {
        // Picks questions whose topic matches both subject and level, shuffles them with RANDOM()
        // and keeps at most limit rows; with limit 10 and 4 matches, all 4 come back in random
        // order.
        String sql = StringFormat.newBuilder("SELECT * FROM (SELECT * FROM question_table WHERE  topic_id IN(SELECT topic_id FROM topic_table WHERE subject_id = ", subjectId, " AND level_id = ").append(levelId).append(") ORDER BY RANDOM())LIMIT ").append(limit).append(";").toString();

        // Goes through queryQuestions, so every question returned here is also counted as asked
        // for noId.
        return this.queryQuestions(sql);
    }

    // the top topics (parent 0) of a subject at a level
    public ArrayList<Topic> getTopics(long subjectId, long levelId) {
        ArrayList<Topic> topics = new ArrayList<>();
        // The arguments bind in placeholder order, levelId first and subjectId second.
        Cursor cursor = getReader().rawQuery("SELECT * FROM topic_table WHERE level_id = ? AND subject_id = ? AND parent = 0",
                new String[]{String.valueOf(levelId), String.valueOf(subjectId)});
        if (cursor.moveToFirst()) {
            do {
                topics.add(readTopic(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return topics;
    }

    /**
     * Runs the caller's SQL over question_table rows, builds each question with readQuestion and
     * records it as asked; prints the SQL and the row count to standard output.
     */
    public ArrayList queryQuestions(String sql) {
        Intrinsics.checkNotNullParameter(sql, "sql");
        System.out.println(sql);
        ArrayList<Question> ic = new ArrayList();
        Cursor cursor = getReader().rawQuery(sql, (String[]) null);
        int countlocal = cursor.getCount();
        String countmsg = "Number of questions " + countlocal;

        System.out.println(countmsg);
        if (cursor.moveToFirst()) {
            do {
                Question question = this.readQuestion(cursor);
                ic.add(question);
                long qid = question.id;
                // The (noId, question) row is bumped or created: the first time a question appears
                // it is inserted with counts_asked 1 and changed left at 0, and the next time the
                // UPDATE raises counts_asked to 2 and sets changed to 1.
                String sql_check = StringFormat.newBuilder("SELECT questionId FROM  student_question_table WHERE questionId  = ", qid, " AND student_id = ").append(this.noId).toString();
                Cursor change_cursor = getReader().rawQuery(sql_check, (String[]) null);
                if (change_cursor.getCount() > 0) {
                    String question_update = StringFormat.finish(StringFormat.newBuilder("UPDATE student_question_table SET counts_asked = counts_asked + 1, changed = 1 WHERE questionId = ", qid, " AND student_id =  "), this.noId, ";");
                    getWriter().execSQL(question_update);
                } else {
                    ContentValues insertValues = new ContentValues();
                    insertValues.put("questionId", qid);
                    insertValues.put("student_id", this.noId);
                    insertValues.put("counts_asked", 1);
                    getWriter().insert("student_question_table", null, insertValues);
                }
                change_cursor.close();
            } while (cursor.moveToNext());
        }

        cursor.close();

        return ic;
    }


}
