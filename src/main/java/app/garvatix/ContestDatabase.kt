/*
 * Stores contests, the question ids linked to each contest, and one invite or score row per
 * student per contest in a local SQLite database with three tables, and rebuilds Contest objects
 * from them. Reading a contest row triggers further queries: getTopAttempts and getInvitees read
 * the scores table for the same contest id, and getContestQuestions turns stored question ids into
 * Question objects through questionRepository. Writes go through the writable handle opened in
 * init, reads through the readable one, and close shuts both. A single shared instance is handed
 * out by getInstance.
 */
package app.garvatix

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import models.Question
import models.Student

import app.settings.DatabaseProvider

import kotlin.properties.Delegates

/**
 * Schema version 3 is passed to SQLiteOpenHelper; changing it makes onUpgrade run on the next
 * open, which drops every table and its rows.
 */
class ContestDatabase private constructor(@JvmField val context: Context) :
    SQLiteOpenHelper(context, "contest456.db", null, 3) {

    /**
     * Used only by getContestQuestions to look up each stored question id; ids it returns null for
     * are left out of the contest.
     */
    private val questionRepository = GarvaTix.getInstance(context)

    /**
     * Holds both invitations (score null, attempted 0) and submitted attempts (attempted 1) in the
     * same table, told apart only by the attempted flag.
     */
    @JvmField val studentScoresTable = "contest_student_scores_table"
    private val inviteIdColumn = "inviteId"

    @JvmField val contestTable = "contestTable"
    @JvmField val allQuestionsDownloadedColumn = "allQuestionsDownloaded"

    private val attemptTimeColumn = "attempt_time"

    @JvmField val contestIdColumn = "contestId"
    @JvmField val dateCreatedColumn = "dateCreated"
    private val creatorColumn = "creator"
    private val creatorIdColumn = "creatorId"
    @JvmField val groupIdColumn = "group_id"
    private val countColumn = "count"

    private val testIdColumn = "testId"
    private val scoreColumn = "score"
    @JvmField val biggestColumn = "biggest"

    @JvmField val attemptedColumn = "attempted"
    private val isOnlineColumn = "isOnline"



    private val contestQuestionTable = "contest_question_table"
    private val questionIdColumn = "questioId"

    /**
     * Delegates.notNull throws if this is read before assignment; init fills it from the
     * current_student preference, defaulting to 0 when the key is absent.
     */
    private var currentStudentNumber: Long by Delegates.notNull()

    /**
     * Both handles are opened in init, so constructing this helper already creates or upgrades the
     * database file; every query afterwards reuses these fields.
     */
    @JvmField var readDatabase: SQLiteDatabase?
    private var writeDatabase: SQLiteDatabase?



    init {
        val sp = context.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE)

        currentStudentNumber = sp.getLong("current_student", 0)
        // The first call to readableDatabase or writableDatabase runs onCreate or onUpgrade when
        // the file is new or the version differs.
        readDatabase = readableDatabase
        writeDatabase = writableDatabase


    }

    /**
     * Retrieves students that have been invited to take part in a contest
     */
    fun getInvitees(contestId:Long):ArrayList<Student>{
        // Matches every row for the contest, attempted or not, so students who already submitted a
        // score are still returned as invitees.
        val sql = "SELECT * FROM $studentScoresTable WHERE $contestIdColumn = $contestId"
        val attempts = ArrayList<Student>()
        // When readDatabase is null the cursor is null too, and the method returns an empty list
        // instead of failing.
        val cursor = readDatabase?.rawQuery(sql, null)
        cursor?.let {
            if (it.moveToFirst()){
                do {
                    // Only the id is filled; every other Student field keeps its default value.
                    attempts.add(Student().apply { id = it.getLong(it.getColumnIndex("student_id")) })
                } while (it.moveToNext())
            }
        }
        cursor?.close()
        return attempts

    }

    /**
     * Attempts that have been completed by one or many students, highest score first
     */
    fun getTopAttempts(contestId:Long):ArrayList<Attempt>{
        // attempted = 1 leaves out invitation rows that have no submission yet, and the rows come
        // back ordered from highest score to lowest.
        val sql = "SELECT * FROM $studentScoresTable WHERE $contestIdColumn = $contestId AND $attemptedColumn = 1 ORDER BY $scoreColumn DESC"
        val attempts = ArrayList<Attempt>()
        val cursor = readDatabase?.rawQuery(sql, null)
        cursor?.let {
            if (it.moveToFirst()){
                do {
                    attempts.add(readAttempt(it))
                } while (it.moveToNext())

            }
        }
        cursor?.close()
        return attempts
    }

    /**
     * Contest with the given id
     */
    fun getContest(contestId:Long):Contest?{
        val sql = "SELECT * FROM $contestTable WHERE $contestIdColumn = $contestId"
        // Unlike getInvitees, this uses !!, so a null readDatabase throws here.
        val c = readDatabase!!.rawQuery(sql, null)

        // contestId is the primary key of the contest table, so at most one row can match.
        if (c.moveToFirst()){
            val contest = readContest(c)
            c.close()
            return contest
        }else{
           c.close()
        }
        return null
    }



    override fun onCreate(db: SQLiteDatabase) {
        // The contest table stores its attempted and isOnline columns as text defaulting to
        // 'false', while the scores table uses TINYINT flags that the queries compare with 1 and
        // 0.
        val contestCreationSql ="CREATE TABLE $contestTable" +
                " ($contestIdColumn INTEGER PRIMARY KEY," +
                "subject_id INTEGER NOT NULL," +
                " level_id INTEGER NOT NULL," +
                " $dateCreatedColumn TIMESTAMP NOT NULL," +
                "$creatorIdColumn INTEGER NOT NULL," +
                "$creatorColumn VARCHAR(50) NOT NULL," +
                "$attemptedColumn VARCHAR(5) NOT NULL DEFAULT 'false'," +
                "$isOnlineColumn VARCHAR(5) NOT NULL DEFAULT 'false'," +
                "$groupIdColumn INTEGER," +
                "$countColumn INTEGER NOT NULL," +
                "$allQuestionsDownloadedColumn INTEGER NOT NULL DEFAULT 0," +

                "$testIdColumn INTEGER )"
        db.execSQL(contestCreationSql)

        val contestQuestionTableCreationSql = buildString {
            append("CREATE TABLE $contestQuestionTable")
            append("(")
            append("$contestIdColumn INT NOT NULL, ")
            append("$questionIdColumn INT NOT NULL, ")
            // The composite key lets a question be linked to a given contest only once; a second
            // insert of the same pair fails for that row.
            append("PRIMARY KEY($contestIdColumn, $questionIdColumn)")
            append(");")
        }

        db.execSQL(contestQuestionTableCreationSql)

        val scoreTableSql = buildString {
            append("CREATE TABLE ")
            append(studentScoresTable)
            append("(")

                // INTEGER PRIMARY KEY aliases the rowid, so SQLite assigns inviteId whenever an
                // insert omits it, as every insert in this class does.
                append("$inviteIdColumn INTEGER PRIMARY KEY, ")
                append(" $contestIdColumn INTEGER NOT NULL, ")
                append("student_id INTEGER NOT NULL, ")
                append("$scoreColumn INTEGER, ")
                append("$testIdColumn INTEGER, ")
                append("$isOnlineColumn TINYINT DEFAULT 0, ")
                append("$attemptedColumn TINYINT DEFAULT 0," )
                append("$attemptTimeColumn TIMESTAMP")


            append(");")
        }

        db.execSQL(scoreTableSql)
    }


    /**
     * Any version change drops all three tables and rebuilds them through onCreate, so stored
     * contests, question links and scores are lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val dropContestsSql = "DROP TABLE IF EXISTS $contestTable;"
        db.execSQL(dropContestsSql)
        val dropQuestionsSql = "DROP TABLE IF EXISTS $contestQuestionTable;"
        db.execSQL(dropQuestionsSql)

        db.execSQL("DROP TABLE IF EXISTS $studentScoresTable;")
        onCreate(db)
    }

    /**
     * Builds the same fields as readContest apart from questions, which skips the question-link
     * query and one repository lookup per linked question; attempts and invitees are still loaded
     * with two extra queries.
     */
    fun readContestWithoutQuestions(cursor: Cursor): Contest {
        val c = Contest().apply {
            id = cursor.getLong(cursor.getColumnIndex(contestIdColumn))
            subjectId = cursor.getLong(cursor.getColumnIndex("subject_id"))
            levelId = cursor.getLong(cursor.getColumnIndex("level_id"))
            dateCreated = cursor.getString(cursor.getColumnIndex(dateCreatedColumn))
            creator = cursor.getString(cursor.getColumnIndex(creatorColumn))
            creatorId = cursor.getLong(cursor.getColumnIndex(creatorIdColumn))
            groupId = cursor.getLong(cursor.getColumnIndex(groupIdColumn))
            count = cursor.getInt(cursor.getColumnIndex(countColumn))
            attempts = getTopAttempts(id)
            this.invitees = getInvitees(id)


        }
        return c
    }

    /**
     * Writes invitee rows first, then question links, then the contest row itself. A null invitees
     * list throws at the !! before any of these writes happen, while a null questions list only
     * skips the links.
     */
    fun insertContest(contest: Contest){
        val values = ContentValues()
        values.put(contestIdColumn, contest.id)
        values.put(creatorColumn, contest.creator)
        values.put(creatorIdColumn, contest.creatorId)
        values.put(groupIdColumn, contest.groupId)
        values.put("subject_id", contest.subjectId)
        values.put("level_id", contest.levelId)
        values.put(dateCreatedColumn, contest.dateCreated)
        values.put(countColumn, contest.count)
        val id = contest.id
        contest.invitees!!.forEach {invitee ->
            val scoreValues = ContentValues()
            scoreValues.put(contestIdColumn, id)
            scoreValues.put("student_id", invitee.id)
            writeDatabase!!.insert(studentScoresTable, null, scoreValues)
        }

        val contestId = contest.id

        contest.questions?.forEach {
            val question = it
            val questionValues = ContentValues()
            questionValues.put(contestIdColumn, contestId)
            questionValues.put(this.questionIdColumn, question.id)

            // A null writeDatabase skips the question links without an error, but the final
            // contest insert uses !! and throws in that case.
            writeDatabase?.let {
                it.insert(contestQuestionTable, null, questionValues)
            }
        }
        writeDatabase!!.insert(contestTable, null, values)
    }

    /**
     * Full read used by getContest: attempts, invitees and the resolved questions are all loaded
     * for the contest under the cursor.
     */
    private fun readContest(cursor: Cursor): Contest {
        val c = Contest().apply {
            id = cursor.getLong(cursor.getColumnIndex(contestIdColumn))
            subjectId = cursor.getLong(cursor.getColumnIndex("subject_id"))
            levelId = cursor.getLong(cursor.getColumnIndex("level_id"))
            dateCreated = cursor.getString(cursor.getColumnIndex(dateCreatedColumn))
            creator = cursor.getString(cursor.getColumnIndex(creatorColumn))
            creatorId = cursor.getLong(cursor.getColumnIndex(creatorIdColumn))
            groupId = cursor.getLong(cursor.getColumnIndex(groupIdColumn))
            count = cursor.getInt(cursor.getColumnIndex(countColumn))
            attempts = getTopAttempts(id)

            invitees = getInvitees(id)



        }

        // Set after apply so that c.id already holds the value read from the cursor.
        c.questions = getContestQuestions(c.id)


        return c
    }

    /**
     * Returns an empty list, never null, when the contest has no links; the result can be shorter
     * than the number of stored links when the repository cannot resolve some ids.
     */
    private fun getContestQuestions(contestId:Long):ArrayList<Question>?{
        println("Contest Id: $contestId")
        val contestQuery = "SELECT * FROM $contestQuestionTable WHERE $contestIdColumn=$contestId"
        println(contestQuery)
        val questionCursor = readDatabase!!.rawQuery(contestQuery, null)
        val fullQuestionsList = ArrayList<Question>()
        if (questionCursor.moveToFirst()){
            do {
                val questionId = questionCursor.getLong(questionCursor.getColumnIndex(questionIdColumn))
                val question  = questionRepository.getQuestion(questionId)

                question?.let {
                    fullQuestionsList.add(it)
                }
                println("contest questions")

                println(fullQuestionsList.size)

            } while (questionCursor.moveToNext())
            questionCursor.close()
            return fullQuestionsList
        }else{
            questionCursor.close()
            println("There are no Questions for contest")
            return arrayListOf()

        }
    }

    /**
     * Adds an attempt row for the student if none exists, then records the test id and score
     */
    fun saveScore(contestId:Long, quizId:Long, score:Int, studentId:Long){
        // Finds the student's existing row, whether it came from an invitation in insertContest or
        // from an earlier call to this method.
        val sql = "SELECT * FROM $studentScoresTable WHERE $contestIdColumn = $contestId AND student_id = $studentId"
        var attempt:Attempt? = null
        val cursor = readDatabase?.rawQuery(sql, null)
        cursor?.let {
            if (it.moveToFirst()){
                attempt = readAttempt(it)
                cursor.close()
            }else{
                cursor.close()
            }
        }
        // Example: student 7 was invited to contest 3, so a row exists with score null and
        // attempted 0; saveScore(3, 12, 80, 7) finds it, skips this insert, and the UPDATE below
        // sets test id 12, score 80 and attempted 1, which makes it show up in getTopAttempts.
        if (attempt == null){
            val values = ContentValues().apply {
                put(contestIdColumn, contestId)
                put("student_id", studentId)
                put(scoreColumn, score)
                put(attemptedColumn, 1)
                put(isOnlineColumn, false)

            }
            writeDatabase!!.insert(studentScoresTable, null, values)
        }

        // Runs whether or not a row was just inserted, so a freshly inserted row also receives its
        // test id here; an earlier score is replaced rather than compared with the new one.
        val updateScore = buildString {
            append("UPDATE ")
            append(studentScoresTable)
            append(" SET ")
            append(testIdColumn)
            append(" = ")
            append(quizId)
            append(", ")
            append(scoreColumn)
            append(" = ")
            append(score)
            append(", ")
            append(attemptedColumn)
            append(" = 1")
            append(" WHERE ")
            append(contestIdColumn)
            append(" = ")
            append(contestId)
            append(" AND ")
            append("student_id")
            append(" = ")
            append(studentId)
        }
        println(updateScore)
        writeDatabase!!.execSQL(updateScore)
    }

    /**
     * Expects a cursor positioned on a full row of the scores table, because every column read
     * here must be present in the query result.
     */
    fun readAttempt(cursor: Cursor):Attempt{
        return Attempt().apply {
            attemptTime = cursor.getString(cursor.getColumnIndex(attemptTimeColumn))
            studentId = cursor.getLong(cursor.getColumnIndex("student_id"))
            score = cursor.getInt(cursor.getColumnIndex(scoreColumn))
            // Any stored value other than 1 reads as not online.
            isOnline = cursor.getInt(cursor.getColumnIndex(isOnlineColumn)) == 1
            contestId = cursor.getLong(cursor.getColumnIndex(contestIdColumn))
            quizId = cursor.getLong(cursor.getColumnIndex(testIdColumn))
        }
    }

    /**
     * attempts inserted locally but not inserted online
     */
    fun hasPendingAttempts():Boolean{
        // LIMIT 1 is used because only existence matters; the result is true when at least one
        // attempted row still has isOnline 0.
        val sql = "SELECT $contestIdColumn FROM $studentScoresTable WHERE $isOnlineColumn = 0 AND $attemptedColumn = 1  LIMIT 1"
        val cursor = readDatabase!!.rawQuery(sql, null)
        val moveToFirst = cursor.moveToFirst()
        cursor.close()
        return moveToFirst
    }

    /**
     * Closes the two handles opened in init; the companion instance is not cleared, so getInstance
     * keeps returning this same object after close.
     */
    override fun close(){
        println("Closing contest database")
        readDatabase?.close()
        writeDatabase?.close()
    }


    companion object {
        /**
         * Volatile plus the second null check inside synchronized ensures that concurrent first
         * calls build only one instance; only the first caller's context is kept, and later
         * contexts are ignored.
         */
        @Volatile
        private var instance: ContestDatabase? = null

        @JvmField
        val provider = DatabaseProvider<ContestDatabase>(18, 0)

        @JvmStatic
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: ContestDatabase(context).also { instance = it }
        }
    }
}
