/*
 * Stores downloaded passages and broken passages in a local SQLite database and rebuilds them as
 * model objects. savePassage writes a passage row, one passageQuestionTable row per question, and
 * choice rows linked by the generated questionId. loadPassage walks the same three tables back
 * down by passage id and question id. saveBrokenPassage writes a brokenTable row plus flat
 * brokenChoiceTable rows numbered within each gap, and loadBrokenPassages splits those rows back
 * into gaps wherever the number restarts at 1. Both database handles are opened in the constructor
 * and shared by every method until close().
 */
package app.garvatix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.BrokenPassage;
import models.Choice;
import models.ChoiceGroupList;
import models.Passage;
import models.Question;
import models.QuestionBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;


import kotlin.collections.CollectionsKt;

import kotlin.ranges.IntRange;

import text.StringFormat;

/**
 * SQLiteOpenHelper for "garvatix.db" at schema version 3; onCreate builds the tables on first
 * open, and onUpgrade leaves an existing schema as it is.
 */
public final class GarvaTix2 extends SQLiteOpenHelper {

    /**
     * Names the four brokenChoiceTable columns that hold one gap choice: brokenId ties the row to
     * brokenTable, and choiceNumber gives its 1-based place within its gap.
     */
    public static final String[] CHOICE_COLUMNS = {"choiceNumber","brokenId","choiceString","isCorrect"};
    public SQLiteDatabase readerDb;
    public SQLiteDatabase writerDb;

    public GarvaTix2( Context context) {
        // Version 3 is passed to SQLiteOpenHelper; raising it calls onUpgrade, which changes
        // nothing here, so an existing database keeps its current tables.
        super(context, "garvatix.db", null, 3);
        Intrinsics.checkNotNullParameter(context, "context");
        // Opening the handles here creates the file and runs onCreate on first use, so every query
        // method can assume the tables exist; close() is the only place they are released.
        this.readerDb = getReadableDatabase();
        this.writerDb = getWritableDatabase();

    }

    /**
     * Returns null when no passageTable row has this id. Otherwise it fills the passage, runs one
     * query for its questions in questionId order, and runs one more query per question for its
     * choices, so a passage with 5 questions costs 7 queries.
     */
    public final Passage loadPassage(long id){
        Passage passage = null;
        Question question = null;
        ArrayList<Question> questionList = new ArrayList();
        ArrayList<String> questionStrings = new ArrayList();
        Cursor cursor = this.readerDb.rawQuery(StringFormat.concat("SELECT * FROM passageTable WHERE passageID = ",id), null);
        String sql;
        if(cursor.moveToFirst()){
            passage = new Passage();
            passage.passageId = cursor.getInt(cursor.getColumnIndex("passageID"));
            passage.comprehension = cursor.getString(cursor.getColumnIndex("comprehension"));
            passage.subject = cursor.getString(cursor.getColumnIndex("subject"));
            // Uses the id read back from the row with getInt to find the questions savePassage
            // stored under it.
            sql = StringFormat.concat("SELECT questionId, question FROM passageQuestionTable WHERE passageID = ", passage.passageId, " ORDER BY questionId");
            Cursor questionCursor = this.readerDb.rawQuery(sql,null);
            if (questionCursor.moveToFirst()){
                do{
                    question = new Question();
                    ArrayList<Object> choices = new ArrayList();
                    question.id = questionCursor.getInt(questionCursor.getColumnIndex("questionId"));
                    question.text = questionCursor.getString(questionCursor.getColumnIndex("question"));
                    // Choices are linked by the questionId that savePassage got back from its
                    // passageQuestionTable insert.
                    sql = StringFormat.concat("SELECT * FROM passageChoiceTable WHERE questionId = ",question.id);

                    Cursor choiceCursor = readerDb.rawQuery(sql,null);
                    Intrinsics.checkNotNullExpressionValue(choiceCursor, "reader!!.rawQuery(sql, null)");
                    if (choiceCursor.moveToFirst()) {
                        do {
                            Choice choiceItem = new Choice();
                            choiceItem.text = choiceCursor.getString(choiceCursor.getColumnIndex("choiceString"));
                            String correctText = choiceCursor.getString(choiceCursor.getColumnIndex("isCorrect"));
                            Intrinsics.checkNotNullExpressionValue(correctText, "cursor3.getString(cursor…tColumnIndex(IS_CORRECT))");
                            // Only the exact text "true" marks a correct choice; the table's CHECK
                            // limits stored values to "true" and "false", which is what
                            // savePassage writes.
                            choiceItem.isCorrect = Intrinsics.areEqual(correctText, "true");
                            choices.add(choiceItem);
                        } while (choiceCursor.moveToNext());
                    }
                    choiceCursor.close();
                    question.choices = (ArrayList) choices;
                    // Questions with repeated text are added only once.
                    if (!CollectionsKt.contains(questionStrings, question.text)){
                        questionList.add(question);
                        String string = question.text;
                        // A null text is never added to questionStrings, so the contains check
                        // never matches it and every such question is kept.
                        if (string != null) {
                            questionStrings.add(string);
                        }
                    }
                }while(questionCursor.moveToNext() );
            }
            questionCursor.close();
            passage.questions = questionList;
        }
        cursor.close();
        return passage;
    }

    /** The downloaded passages of one subject, with their questions and choices. */
    public final ArrayList<Passage> loadPassages(String subject) {
        ArrayList<Passage> passages = new ArrayList<>();
        // COLLATE NOCASE makes the subject match ignore ASCII letter case, so "english" also finds
        // rows saved as "English"; the subject is bound as an argument rather than joined into the
        // SQL.
        Cursor cursor = readerDb.rawQuery("SELECT passageID FROM passageTable WHERE subject = ? COLLATE NOCASE", new String[]{subject});
        while (cursor.moveToNext()) {
            // Each id is handed to loadPassage, which queries the passage row again and then its
            // questions and choices.
            passages.add(loadPassage(cursor.getLong(0)));
        }
        cursor.close();
        return passages;
    }

    /** The downloaded broken passages of one subject; a gap's choices are numbered from 1 in the order they were saved. */
    public final ArrayList<BrokenPassage> loadBrokenPassages(String subject) {
        ArrayList<BrokenPassage> brokens = new ArrayList<>();
        Cursor cursor = readerDb.rawQuery("SELECT brokenId, brokenPassage FROM brokenTable WHERE subject = ? COLLATE NOCASE", new String[]{subject});
        while (cursor.moveToNext()) {
            ArrayList<ChoiceGroupList> gaps = new ArrayList<>();
            // ORDER BY rowid returns choices in the order saveBrokenPassage inserted them, which
            // the numbering check below needs to rebuild the gaps; the brokenId is bound as the
            // text read from the outer cursor.
            Cursor choices = readerDb.rawQuery("SELECT choiceNumber, choiceString, isCorrect FROM brokenChoiceTable WHERE brokenId = ? ORDER BY rowid", new String[]{cursor.getString(0)});
            while (choices.moveToNext()) {
                // A choiceNumber of 1 opens a new gap and any other number joins the latest one,
                // so saved numbers 1,2,3,1,2 give two gaps of three and two choices. The first row
                // for a brokenId must be numbered 1, because with an empty gaps list get(size - 1)
                // has no element to return.
                if (choices.getInt(0) == 1) {
                    // Fifteen is the number of gap groups saveBrokenPassage writes per passage, so
                    // rows after the fifteenth gap are not read.
                    if (gaps.size() == 15) {
                        break; // the choices of a broken passage downloaded twice are saved twice
                    }
                    gaps.add(new ChoiceGroupList());
                }
                Choice choice = new Choice();
                choice.text = choices.getString(1);
                choice.isCorrect = "true".equals(choices.getString(2));
                gaps.get(gaps.size() - 1).add(choice);
            }
            choices.close();
            // Only the stored passage text and the rebuilt gaps go into the new BrokenPassage; the
            // brokenId, subject and level columns are not read into it here.
            brokens.add(new BrokenPassage(cursor.getString(1), gaps));
        }
        cursor.close();
        return brokens;
    }

    /**
     * Writes the brokenTable row, then every non-null choice of the first fifteen choice groups as
     * its own brokenChoiceTable row; choiceGroups must hold at least fifteen groups or get(index)
     * throws. Nothing runs in a transaction, so a failure partway through leaves the earlier rows
     * stored.
     */
    public final void saveBrokenPassage(final BrokenPassage questionBroken){
        int brokenId = questionBroken.brokenId;
        int level = questionBroken.level;
        String passageStr = questionBroken.passage;
        String sub = questionBroken.subject;
        ContentValues value = new ContentValues();
        value.put("brokenId", Integer.valueOf(brokenId));
        value.put("brokenPassage", passageStr);
        value.put("subject", sub);
        value.put("level", Integer.valueOf(level));
        // brokenId is the table's primary key, so saving the same passage again makes this insert
        // fail (SQLiteDatabase.insert returns -1 rather than throwing). The choice inserts below
        // still run, which is how duplicate choice rows arise.
        writerDb.insert("brokenTable",null, value);
        for (int index = 0;index<15;index++){
            String choiceStr;
            int size = ((ChoiceGroupList) questionBroken.choiceGroups.get(index)).size();

            for (int choiceIndex = 0;choiceIndex<size;choiceIndex++) {
                Choice choice;
                choice = (Choice) ((ChoiceGroupList) questionBroken.choiceGroups.get(index)).get(choiceIndex);
                if(choice!= null){
                    // The number keeps the choice's position even when earlier entries are null: a
                    // group [A, null, C] is stored as 1 and 3, and loading still puts both in one
                    // gap because only 1 starts a gap.
                    int choiceNumber = choiceIndex+1;
                    QuestionBase question = (Choice) ((ChoiceGroupList) questionBroken.choiceGroups.get(index)).get(choiceIndex);
                     choiceStr = question != null ? question.text : null;
                    String correctText = choice.isCorrect ? "true" : "false";

                    ContentValues value2 = new ContentValues();
                    value2.put("brokenId",brokenId);
                    value2.put("choiceNumber", choiceNumber);
                    value2.put("choiceString", choiceStr);
                    value2.put("isCorrect", correctText);
                    writerDb.insert("brokenChoiceTable", null, value2);
                }
            }
        }
    }


    /**
     * Saves a passage so that loadPassage can rebuild it: one passage row keyed by passageID, one
     * passageQuestionTable row per question, and one passageChoiceTable row per choice with
     * non-null text. The inserts are separate and outside a transaction, so a failure partway
     * through leaves the earlier rows in place.
     */
    public final void savePassage(final Passage passage){
        long passageId = passage.passageId;
        String string = passage.comprehension;
        String subject = passage.subject;
        int level = passage.level;
        ContentValues value = new ContentValues();
        value.put("comprehension",string);
        value.put("passageID",passageId);
        value.put("subject",subject);
        value.put("level",level);
        // passageID is the primary key, so saving a stored passage again makes this insert return
        // -1 while its questions are inserted again under new questionIds; loadPassage's text
        // check then keeps only the first copy of each.
        writerDb.insert("passageTable",null,value);

        int index = 0;
        int size = passage.questions.size();
        while(index < size) {
            Long questionId;
            int choiceIndex;
            String string2;
            String correctText;
            Question question = (Question) passage.questions.get(index);
            String questionStr = question.text;
            if(questionStr != null) {
                long id = passage.passageId;
                ContentValues value2 = new ContentValues();
                value2.put("passageID",id);
                value2.put("question",questionStr);
                // The returned rowid is the new AUTOINCREMENT questionId, which links this
                // question's choices.
                questionId = writerDb.insert("passageQuestionTable",null,value2);
            } else {
                questionId = null;
            }
            // A question with null text leaves questionId null, and checkNotNull then throws,
            // ending the save after the rows already written.
            Intrinsics.checkNotNull(questionId);
            long id = questionId;
            ArrayList<Choice> choices = ((Question) passage.questions.get(index)).getChoices();
            // The range runs from 0 to size-1, so three choices visit indices 0, 1 and 2, and an
            // empty list gives last = -1, which skips the loop.
            IntRange indices = new IntRange(0, choices.size() - 1);
            int last = indices.getLast();
            if(last >= 0) {
                choiceIndex = 0;

                while (true) {
                    Choice choiceItem = (Choice) ((Question) passage.questions.get(index)).getChoices().get(choiceIndex);
                    if (choiceItem != null) {
                        QuestionBase question1 = (Choice) ((Question) passage.questions.get(index)).getChoices().get(choiceIndex);
                        if (question1 != null) {
                            string2 = question1.text;
                            // Choices with null text are skipped because choiceString is NOT NULL
                            // in passageChoiceTable.
                            if (string2 != null) {
                                correctText = choiceItem.isCorrect ? "true" : "false";
                                ContentValues value3 = new ContentValues();
                                value3.put("questionId", id);
                                value3.put("choiceString", string2);
                                value3.put("isCorrect", correctText);
                                writerDb.insert("passageChoiceTable", null, value3);
                            }
                        }
                    }
                    if (choiceIndex == last) {
                        break;
                    } else {
                        ++choiceIndex;
                    }
                }
            }
            ++index;
        }
    }

    @Override
    public final void close() {
        this.readerDb.close();
        this.writerDb.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        sqLiteDatabase.execSQL("CREATE TABLE topicTable(topicID INTEGER PRIMARY KEY,topicString TEXT NOT NULL,subject TEXT NOT NULL,level INTEGER NOT NULL)");
        sqLiteDatabase.execSQL("CREATE TABLE brokenTable(brokenId INTEGER PRIMARY KEY, subject TEXT NOT NULL, level INTEGER NOT NULL, brokenPassage TEXT NOT NULL);");
        sqLiteDatabase.execSQL("CREATE TABLE brokenChoiceTable(brokenId INTEGER NOT NULL, choiceNumber INTEGER NOT NULL,choiceString TEXT,isCorrect TEXT NOT NULL CHECK(isCorrect = \"true\" or isCorrect = \"false\"));");
        sqLiteDatabase.execSQL("CREATE TABLE passageTable(passageID INTEGER PRIMARY KEY, comprehension TEXT NOT NULL,level INTEGER NOT NULL,subject TEXT NOT NULL );");
        sqLiteDatabase.execSQL("CREATE TABLE passageQuestionTable(questionId INTEGER PRIMARY KEY AUTOINCREMENT,question TEXT NOT NULL,passageID INTEGER NOT NULL);");
        sqLiteDatabase.execSQL("CREATE TABLE passageChoiceTable(choiceId INTEGER PRIMARY KEY AUTOINCREMENT,choiceString TEXT NOT NULL,questionId INTEGER NOT NULL,isCorrect TEXT NOT NULL CHECK(isCorrect = \"true\" or isCorrect = \"false\"));");
        sqLiteDatabase.execSQL("CREATE TABLE grammerChoiceTable(choiceId INTEGER PRIMARY KEY AUTOINCREMENT,questionId INTEGER NOT NULL,choiceString TEXT NOT NULL,isCorrect TEXT NOT NULL);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }
}
