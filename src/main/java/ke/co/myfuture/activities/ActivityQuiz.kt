/*
 * Runs one quiz screen in one of two modes picked from the intent extras. In a new quiz,
 * CreateQuestionsTask builds the questions through a MessageHandler on the main looper. In review
 * mode, QuizView loads a stored attempt by index and shows it already scored. Submitting goes
 * through submitQuiz, which asks QuizView for the score, records it for the student, writes the
 * attempt and each answered question to QuizDatabase, saves a contest score when contestId is
 * above zero, and then calls showScore. The shared submitted flag decides what follows: once it is
 * true, a second submitQuiz call and the back and home actions go to MainActivityy without asking
 * again.
 */
package ke.co.myfuture.activities

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.callbacks.CancelClickListener
import app.callbacks.QuizClickListener
import app.callbacks.QuizHolder
import app.callbacks.SpeechInitListener
import app.garvatix.ContestDatabase
import app.garvatix.GarvaTix
import app.garvatix.QuizDatabase
import app.garvatix.StudentDatabase
import app.ui.MessageHandler
import app.textfield.ActivityClickListener
import models.Question
import tasks.CreateQuestionsTask
import quiz2.QuizView
import java.util.ArrayList
import java.util.Date
import kotlin.properties.Delegates
import ke.co.myfuture.R

class ActivityQuiz : AppCompatActivity() {
    /**
     * Delegates.notNull makes any read before onCreate assigns it from the topic_id extra throw; a
     * value above zero makes the new-quiz path take its subject and level from the topic.
     */
    var topicId: Long by Delegates.notNull()

    lateinit var normalGarvaTix: GarvaTix
        private set
    var items: ArrayList<Question> = ArrayList()
    var numberOfQuestions: Int = 0
    /**
     * Becomes true once a score is shown or a stored attempt is opened; it decides whether
     * submitQuiz scores or navigates away, whether exiting asks first and whether showScore saves
     * a contest score.
     */
    var submitted: Boolean = false

    var subjectId: Long = 0
        private set
    var quizView: QuizView? = null

    var score: Int = 0
        private set
    var percent: Int = 0
        private set
    var progressDialog: ProgressDialog? = null
        private set

    /**
     * Index of a stored attempt, read from the index extra; -1, the default when the extra is
     * absent, means a new quiz that still has to be answered and gets the submit menu.
     */
    var quizIndex: Long = 0

    var textToSpeech: TextToSpeech? = null
        private set
    /**
     * Read from the contest extra with default -1; only a value above zero switches on contest
     * behaviour: subject taken from the contest, score saved to ContestDatabase and a
     * contest-specific exit warning.
     */
    var contestId: Long = 0
        private set

    var totalQuestions: Int = 0

    var levelId: Long = 0
    /**
     * The first call scores and stores the attempt, while any later call returns to MainActivityy
     * carrying the subject id. It assumes quizView is already set; the !! calls throw otherwise.
     */
    fun submitQuiz() {
        if (!submitted) {
            quizView!!.calculateScore()
            this.score = quizView!!.getScore()
            totalQuestions = quizView!!.getOverAll()
            val dbStudent = StudentDatabase.getInstance(this)
            dbStudent.addScore(score)

            quizView!!.setSubjectId(subjectId)
            val quizStore = QuizDatabase.getInstance(quizView!!.context)
            val sp = quizView!!.context.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE)
            // The student id comes from shared preferences, 0 when no current student is stored.
            val studentId = sp.getLong("current_student", 0)
            val quizId = quizView!!.getQuizId()
            val questions = quizView!!.getQuestions()!!
            val startTime = quizView!!.getStartTime()
            val endTime = Date()
            var quizInId = -1L
            // The labelled run lets the id check abandon all saving with return@breaking; quizInId
            // then stays -1, and that -1 is what QuizView and the contest score receive.
            run breaking@{
                // Nothing is saved when any question has no id
                questions.forEach {
                    if (it.id <= 0) {
                        println(it.toString())
                        println("There exists a non-numbered question")
                        return@breaking
                    }
                }

                // The attempt row is inserted before any question row so that its id can link
                // every question row written below.
                quizInId = quizStore.insertQuiz(studentId, subjectId, 1, score, totalQuestions, startTime, endTime)
                for (i in 0 until questions.size) {
                    val q = questions[i]
                    val choices = questions[i].choices
                    println("----inserting question------")
                    // When several choices are checked the last one in list order wins, since each
                    // match overwrites correctKey and gotCorrect.
                    for (c in choices) {
                        if (c.checked) {
                            println("found selected key: " + c.id)
                            q.correctKey = c.id
                            q.gotCorrect = c.isCorrect
                        }
                    }
                    // Only questions whose correctKey ends up above zero get a row, so unanswered
                    // questions leave nothing in question_table.
                    if (q.correctKey > 0) {
                        val values = ContentValues()
                        values.put("quizInId", quizInId)
                        values.put("questionId", q.id)
                        values.put("gotCorrect", if (q.gotCorrect) 1 else 0)
                        values.put(quizStore.SELECTED_CHOICE_COLUMN, q.correctKey)
                        values.put(quizStore.CHOICES_ORDER_COLUMN, q.selectedOrder)
                        val db: SQLiteDatabase = quizStore.writer
                        db.insert("question_table", null, values)
                    } else {
                        println("did not find selected key")
                    }
                }
            }
            quizView!!.setQuizInId(quizInId)

            // Uses the attempt id from above, so the contest score points to the stored attempt
            // when saving went through.
            if (contestId > 0) {
                val garvaTix = ContestDatabase.getInstance(this)
                val student = dbStudent.getCurrentStudent()
                if (student != null) {
                    garvaTix.saveScore(contestId, quizInId, score, student.id)
                }
            }
            // Called while submitted is still false, so showScore also runs its own contest branch
            // before it sets the flag.
            showScore()
        } else {
            val i = Intent(this, MainActivityy::class.java)
            i.putExtra("subj", subjectId)
            startActivity(i)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        normalGarvaTix = GarvaTix.getInstance(this)

        setContentView(R.layout.activity_quiz)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val submitButton = findViewById<Button>(R.id.submitButton)
        submitButton.setOnClickListener(ActivityClickListener(this, 3))

        toolbar.title = "My Future"
        setSupportActionBar(toolbar)

        textToSpeech = TextToSpeech(this, SpeechInitListener(this, 0))

        progressDialog = ProgressDialog(this)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog!!.setMessage("Creating Questions")
        progressDialog!!.show()

        // extras!! throws if the activity starts with no extras at all; a missing individual key
        // falls back to -1.
        quizIndex = intent.extras!!.getLong("index", -1)
        contestId = intent.extras!!.getLong("contest", -1)
        // Example: contest 5 with index -1 takes the subject from contest 5 and starts building
        // questions here, and the new-quiz branch below is skipped because contestId is above
        // zero.
        if (contestId > 0) {
            val garvaTix = ContestDatabase.getInstance(this)
            val contest = garvaTix.getContest(contestId)

            subjectId = contest!!.subjectId
            supportActionBar

            if (quizIndex == -1L) {
                MessageHandler(this, Looper.myLooper()!!, 3).also {
                    it.post(CreateQuestionsTask(this, it))
                }
            }
        }
        topicId = intent.extras!!.getLong("topic_id", -1)

        println("$quizIndex, $contestId in activityquiz")
        // New non-contest quiz: subject and level come from the extras unless a topic id above
        // zero overrides both with the topic's own values; the question count comes from settings,
        // default 10.
        if (quizIndex == -1L && contestId <= 0) {
            this.subjectId = intent.extras!!.getLong("subject_id", 0)
            this.levelId = intent.extras!!.getLong("level_id", 0)
            this.topicId = intent.extras!!.getLong("topic_id", -1)
            if (topicId > 0) {
                val topic = normalGarvaTix.getTopic(topicId)!!
                this.subjectId = topic.subjectId
                this.levelId = topic.levelId
            }
            val sp = getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
            this.numberOfQuestions = sp.getInt("number_of_questions", 10)
            MessageHandler(this, Looper.myLooper()!!, 3).also {
                it.post(CreateQuestionsTask(this, it))
            }
        } else if (quizIndex != -1L && contestId <= 0 || quizIndex != -1L && contestId > 0) {
            quizView = QuizView(this)
            quizView!!.setPostable(true)
            quizView!!.loadQuestions(quizIndex, QuizHolder(this))
            score = quizView!!.getScore()
            subjectId = quizView!!.getSubjectId()
            submitted = true
            showScore()
            val s = findViewById<ScrollView>(R.id.scrollQuestions)
            s.addView(quizView)
            progressDialog!!.dismiss()
        }
        // Runs last so the title uses the subjectId chosen by whichever branch above ran.
        displayTitles()
    }

    /**
     * Once submitted, leaving needs no confirmation; otherwise a non-cancelable dialog asks first,
     * and in a contest it warns that leaving counts as finishing.
     */
    fun confirmExit() {
        if (contestId > 0) {
            if (submitted) {
                val i = Intent(this, MainActivityy::class.java)
                startActivity(i)
                finish()
            } else {
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle("Please complete Contest")
                dialog.setMessage("By exiting, we consider you have completed doing the contest and we mark as it is.")
                dialog.setCancelable(false)
                dialog.setNegativeButton(" Just Exit ", QuizClickListener(this, 0))
                dialog.setPositiveButton(" Cancel ", CancelClickListener(4))
                dialog.create().show()
            }
        } else {
            if (submitted) {
                val i = Intent(this, MainActivityy::class.java)
                startActivity(i)
                finish()
            } else {
                val dialog = AlertDialog.Builder(this)
                dialog.setMessage("Do you really want to exit?")
                dialog.setCancelable(false)
                dialog.setNegativeButton(" No ", null)
                dialog.setPositiveButton("Yes", QuizClickListener(this, 1))
                dialog.create().show()
            }
        }
    }

    fun displayTitles() {
        println("displayTitles")
        println("subjectId: $subjectId")
        val supportActionBar = this.supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val subject = normalGarvaTix.getSubject(subjectId)
        // A subject missing from the store gives the literal title "null Quiz" rather than a
        // crash.
        val s = if (subject == null) "null" else subject.name

        supportActionBar.setTitle("$s Quiz")
        supportActionBar.setSubtitle(getString(R.string.app_name))
    }

    fun showScore() {
        val lnrScore = findViewById<LinearLayout>(R.id.lnrScore)
        val submitButton = findViewById<Button>(R.id.submitButton)
        submitButton.setEnabled(false)
        submitButton.setVisibility(View.GONE)
        val inflater = layoutInflater
        val scoreView = inflater.inflate(R.layout.lnr_score, lnrScore, true)
        // Integer division truncates: 7 of 10 gives 70 and the "Excellent" message, 2 of 3 gives
        // 66, and zero questions gives 0 instead of dividing by zero.
        this.percent = if (totalQuestions != 0) score * 100 / totalQuestions else 0
        // Each bound is exclusive, so exactly 80 falls to the second message and exactly 20 to the
        // last.
        val msg: String = when {
            percent > 80 -> "Wooow! So amazing.Keep up."
            percent > 60 -> "Excellent! Aim even higher."
            percent > 40 -> "Fair! Aim higher."
            percent > 20 -> "Nice. Keep trying."
            else -> "Don't get tired trying."
        }
        val txtScore = scoreView.findViewById<TextView>(R.id.txtScore)
        txtScore.textSize = 30f

        txtScore.text = "$score/$totalQuestions"
        txtScore.typeface = Typeface.SERIF

        val txtPercent = scoreView.findViewById<TextView>(R.id.txtPercent)
        txtPercent.text = "$percent%  "
        txtPercent.typeface = Typeface.SERIF

        // Skipped on the review path, where submitted is already true, so only a fresh submission
        // reaches this save.
        if (contestId > 0 && !submitted) {

            val cs = StudentDatabase.getInstance(this)
            val student = cs.getCurrentStudent()
            val garvaTix = ContestDatabase.getInstance(this)
            if (student != null) {
                garvaTix.saveScore(contestId, quizView!!.getQuizId(), score, student.id)
            }
        }
        submitted = true
        // QUEUE_FLUSH drops anything still queued so the feedback message is spoken at once.
        textToSpeech!!.speak(msg, TextToSpeech.QUEUE_FLUSH, null)
    }

    override fun onBackPressed() {
        confirmExit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only a new quiz (quizIndex -1) gets the submit menu; stored attempts show no menu of
        // their own.
        return if (quizIndex == -1L) {
            menuInflater.inflate(R.menu.submit, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow goes through the same confirmation as the back button.
        return if (id == android.R.id.home) {
            confirmExit()
            true
        } else {
            when (id) {
                R.id.submit -> if (!submitted) {
                    submitQuiz()
                }

            }
            // The submit item still returns the superclass result after submitQuiz runs.
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The speech engine is stopped and released on every pause; onCreate is the only place here
     * that creates it.
     */
    override fun onPause() {
        textToSpeech!!.stop()
        textToSpeech!!.shutdown()
        super.onPause()
    }
}
