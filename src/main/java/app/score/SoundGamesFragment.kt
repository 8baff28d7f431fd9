/*
 * Builds a scrolling screen in code. It holds a level header and Compose subject and topic cards,
 * taken from the stored student or from a fallback level, then a grid of sound-game tiles. Tapping
 * a subject or topic shows the pay dialog when features are disabled. Otherwise it counts the
 * local questions with raw SQL and either opens ActivityQuiz, finishing the host activity, or
 * offers a download when fewer than five exist. The click handlers write subject, topic and
 * topicMode into fields that the start methods then read. onCreateView must prepare settings,
 * normalGarvaTix and student before initLevelAndSubjectView builds the layout.
 */
package app.score

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import java.util.ArrayList
import java.util.Locale

import ke.co.myfuture.R
import ke.co.myfuture.activities.ActivityQuiz

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.garvatix.GarvaTix
import app.garvatix.StudentDatabase
import app.sync.QuestionSyncManager
import models.GamesMap
import models.Level
import models.Student
import models.Subject
import models.Topic
import app.callbacks.DialogDismissListener
import app.callbacks.DialogActionListener
import app.callbacks.SpeechInitListener
import view.clicks.ClickHandler
import app.prefs.SettingsPreferences
import validation.RandomUtil

/**
 * curriculumId defaults to 1; any value below 1 sends initLevelAndSubjectView to the unregistered
 * layout even when a student is stored.
 */
class SoundGamesFragment(curriculumId: Long = 1) : Fragment() {
    /**
     * Overwritten during layout, either from the student's level or forced to 2 for the
     * unregistered layout, and later passed to the question download.
     */
    var curriculumId: Long = curriculumId
    /**
     * Assigned only in the student branch when the level lookup succeeds; it stays uninitialized
     * on the unregistered path.
     */
    lateinit var level: Level
    /**
     * Null until a layout path runs, and -1 when the fallback query finds no level; SubjectsList
     * and startSubjectQuiz dereference it with !!, so it must be set before either runs.
     */
    var levelId: Long? = null
    lateinit var normalGarvaTix: GarvaTix
    var student: Student? = null
    var subjects: ArrayList<Subject?> = ArrayList<Subject?>()
    /**
     * True only for an unpaid user whose features_closed flag is set; it routes every subject and
     * topic tap to showPayDialog.
     */
    var featuresDisabled: Boolean = false
    var contentLayout: LinearLayout? = null
    /**
     * Rebuilt by each buildQuestionCountDialog call; onStartClicked shows the latest one.
     */
    @JvmField var questionCountDialog: AlertDialog? = null
    var tts: TextToSpeech? = null
    @JvmField var settings: SettingsPreferences? = null
    var topic: Topic? = null
    var subject: Subject? = null
    /**
     * Set true by onStartClicked and startTopicQuiz and reset to false by startSubjectQuiz, so it
     * reflects the last start path entered.
     */
    @JvmField var topicMode: Boolean = false

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new root layout for each view creation; it gets its ScrollView parent only at the end
        // of initLevelAndSubjectView.
        contentLayout = LinearLayout(requireActivity())
        contentLayout!!.orientation = LinearLayout.VERTICAL
        contentLayout!!.setPadding(0, 0, 10, 0)

        // These must be ready before initLevelAndSubjectView, which reads normalGarvaTix and
        // student at once and settings later through the click paths.
        settings = SettingsPreferences(requireActivity())
        normalGarvaTix = GarvaTix.getInstance(requireActivity())
        student = StudentDatabase.getInstance(requireContext()).getCurrentStudent()

        // Paid users skip the flag check entirely, so featuresDisabled stays false for them.
        if (!RandomUtil.hasPaid(context)) {
            val context: Context = context!!
            val preferences: SharedPreferences =
                context.getSharedPreferences("MANAGE_PAYS_PREFERENCE", Context.MODE_PRIVATE)
            val generalPref: SharedPreferences =
                context.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE)

            if (preferences.getBoolean("features_closed", false)) {
                println("ForcePay: Disabling")
                featuresDisabled = true
            } else {
                println("ForcePay: not closed")
            }
        } else {
            println("ForcePay: not closed")
        }

        tts = TextToSpeech(
            context,
            SpeechInitListener(this, 1)
        )

        initLevelAndSubjectView()
        // The parent is the ScrollView built at the end of initLevelAndSubjectView; without that
        // call first, parent would be null and the cast would throw.
        return contentLayout!!.parent as View
    }

    override fun onDestroyView() {
        tts?.shutdown() // the engine made in onCreateView goes with its view
        super.onDestroyView()
    }

    /**
     * Appends to contentLayout in a fixed order: a level section, then the sound games section,
     * and finally wraps contentLayout in a new ScrollView. Because addView throws for a child that
     * already has a parent, this can run only once per contentLayout.
     */
    fun initLevelAndSubjectView() {
        println("initLevelAndSubjectView(){")
        println(student)
        // For example, the default curriculumId of 1 with a stored student takes the else branch,
        // while curriculumId 0 or no student takes the fallback.
        when {
            curriculumId < 1 -> {
                initForNonRegistered()
            }

            student == null -> {
                initForNonRegistered()
            }

            else -> {
                println("initForStudent()")
                // Both lookups key on the student's classLevel, and the subjects are read on the
                // calling thread, unlike the fallback path, which reads them on IO. If the level
                // is missing, no level section is added and only the games section follows.
                val subjectsList = normalGarvaTix.getSubjectsByLevel(student!!.classLevel)
                val level = normalGarvaTix.getLevel(student!!.classLevel)
                if (level != null) {
                    this.level = level
                    this.levelId = level.id
                    curriculumId = this.level.curriculumId
                    // level card
                    val levelContainer = LinearLayout(requireActivity())
                    levelContainer.orientation = LinearLayout.VERTICAL
                    val levelText = TextView(requireActivity())
                    levelText.textSize = 21f
                    // As ARGB ints, -0x1000000 is opaque black and -0x1 is opaque white.
                    levelText.setBackgroundColor(-0x1000000)
                    levelText.setTextColor(-0x1)
                    levelText.setPadding(25, 3, 3, 3)
                    // Lowercases the name, turns newlines into spaces, then capitalizes the first
                    // character: a name of FORM\nONE becomes "Form one questions " with the
                    // trailing space kept.
                    var levelName = (this.level.name + " Questions ").lowercase(Locale.ROOT)
                    while (levelName.contains("\n")) {
                        levelName = levelName.replace("\n", " ")
                    }
                    levelText.text = levelName.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                    levelText.setTypeface(levelText.typeface, Typeface.BOLD)
                    val levelLp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    levelLp.setMargins(10, 15, 10, 0)
                    levelContainer.addView(levelText, levelLp)
                    val levelDescLp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    levelDescLp.setMargins(30, 2, 0, 0)


                    contentLayout?.addView(levelContainer)
                    val currentStudentLabel = TextView(requireActivity())
                    currentStudentLabel.textSize = 12f
                    currentStudentLabel.setTextColor(-0x1000000)
                    currentStudentLabel.setPadding(25, 0, 3, 3)
                    currentStudentLabel.text = "Current student: " + student!!.name
                    currentStudentLabel.setTypeface(currentStudentLabel.typeface, Typeface.BOLD)
                    contentLayout?.addView(currentStudentLabel)

                    // The subject cards are Compose content hosted inside the view-based layout
                    // through a ComposeView.
                    contentLayout?.run {
                        val loaderView = ComposeView(requireContext()).apply {
                            setContent {
                                SubjectsList(normalGarvaTix, subjectsList)
                            }
                        }
                        this.addView(loaderView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                    }
                }
            }
        }

        val quickRevisionLabel = LinearLayout(requireActivity())
        quickRevisionLabel.orientation = LinearLayout.VERTICAL
        val tv_revision = TextView(requireActivity())
        tv_revision.textSize = 21f
        // -0xbbbbbc is the ARGB int 0xFF444444, a dark gray header.
        tv_revision.setBackgroundColor(-0xbbbbbc)
        tv_revision.setTextColor(-0x1)
        tv_revision.setPadding(25, 3, 3, 3)
        tv_revision.text = "Sound Games"
        tv_revision.setTypeface(tv_revision.typeface, Typeface.BOLD)
        val rl_Lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        rl_Lp.setMargins(10, 15, 10, 0)
        quickRevisionLabel.addView(tv_revision, rl_Lp)


        // Tiles are grouped two per row: count tracks the tiles placed, and llSubjects is the row
        // being filled, set to null once that row has been added.
        var count = 0

        var llSubjects: LinearLayout? = null

        val gamesMap = GamesMap()
        val keys = gamesMap.keys

        for (keyInt in keys) {
            count++
            val game = gamesMap[keyInt]
            // A new horizontal row starts whenever the previous one was flushed.
            if (llSubjects == null) llSubjects = LinearLayout(
                requireActivity()
            )
            llSubjects.orientation = LinearLayout.HORIZONTAL
            //create dynamic ui
            val convertView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.subject_item, llSubjects, false)

            val textView = convertView.findViewById<TextView>(R.id.subjectName)
            val dispContainer = convertView.findViewById<LinearLayout>(R.id.carrier)
            textView.setText(game)
            textView.textSize = 22f
            // Each tile's handler receives this fragment and the tile's map key.
            dispContainer.setOnClickListener(ClickHandler(5, this@SoundGamesFragment, keyInt))

            llSubjects.addView(convertView)
            // two game tiles per row
            if (count % 2 == 0) {
                quickRevisionLabel.addView(
                    llSubjects,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                )

                llSubjects = null
            }
        }
        // Flushes a final half-filled row; with five games the rows hold 2, 2 and 1 tiles, and the
        // last row is added here.
        if (llSubjects != null) {
            quickRevisionLabel.addView(
                llSubjects,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
        }

        contentLayout?.addView(quickRevisionLabel, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        val scrollView = ScrollView(requireActivity())
        // The scrollbar thumb drawable setter exists only from API 29 (Q), so older devices keep
        // the default thumb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scrollView.verticalScrollbarThumbDrawable =
                resources.getDrawable(R.drawable.custom_scroll_style)
        }
        // Gives contentLayout its parent, which onCreateView returns as the fragment's view.
        scrollView.addView(contentLayout)
    }

    /**
     * Fallback for no student or a curriculumId below 1: forces curriculumId to 2 and picks the
     * level with the highest numbering. When several levels share that maximum, the first row
     * returned wins, and an empty table gives levelId -1.
     */
    fun initForNonRegistered() {
        println("initForNonRegistered")
        curriculumId = 2

        val levelId: Long
        val query =
            "SELECT level_id FROM level_table WHERE numbering IN (SELECT MAX(numbering) FROM level_table)"
        val cursor = normalGarvaTix.getReader().rawQuery(query, null)
        if (cursor.moveToFirst()) {
            levelId = cursor.getLong(cursor.getColumnIndex("level_id"))
            cursor.close()
        } else {
            cursor.close()
            levelId = -1
        }
        // Stored on the fragment because SubjectsList passes levelId to getTopics for every card.
        this.levelId = levelId

        // The empty container is added to contentLayout right away, so it keeps its place above
        // the games section even though its cards arrive after the IO read.
        val container = LinearLayout(requireActivity())
        container.orientation = LinearLayout.VERTICAL
        container.setPadding(0, 0, 10, 0)

        // Launched in the view lifecycle scope, so the coroutine is cancelled if the view is
        // destroyed before the subjects load.
        viewLifecycleOwner.lifecycleScope.launch {
            val levelSubjects = withContext(Dispatchers.IO) {
                normalGarvaTix.getSubjectsByLevel(levelId)
            }
            val loaderView = ComposeView(requireContext()).apply {
                setContent {
                    SubjectsList(normalGarvaTix, levelSubjects)
                }
            }
            container.addView(loaderView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }

        contentLayout?.addView(container)
    }

    /**
     * Draws one bordered card: the subject name, then one line per topic. A subject tap stores the
     * subject and goes through onStartClicked. A topic tap stores both topic and subject and calls
     * startTopicQuiz(false), so a short question count opens the download dialog. With
     * featuresDisabled set, either tap only shows the pay dialog, and index is only printed.
     */
    @Composable
    fun SubjectCard(subject: Subject, topics: ArrayList<Topic?>, index: Int) {
        println(index)
        Card(
            modifier = Modifier.padding(10.dp),
            border = BorderStroke(6.dp, SolidColor(Color.Gray))
        ) {
            Text(
                text = "${subject.name}",
                modifier = Modifier.clickable {
                    if (featuresDisabled) {
                        showPayDialog()
                    } else {
                        this@SoundGamesFragment.subject = subject
                        onStartClicked()
                    }
                }
            )
            // A null topic entry still renders, showing the text null, and tapping it starts a
            // topic quiz with topic null.
            for (topic in topics) {
                Text(
                    text = "${topic?.name}",
                    modifier = Modifier.clickable {
                        if (featuresDisabled) {
                            showPayDialog()
                        } else {
                            this@SoundGamesFragment.topic = topic
                            this@SoundGamesFragment.subject = subject
                            startTopicQuiz(false)
                        }
                    }
                )
            }
        }
    }

    /**
     * Null subjects are skipped. getTopics runs inside composition for each subject, so it repeats
     * on every recomposition and needs levelId already set.
     */
    @Composable
    fun SubjectsList(normalGarvaTix: GarvaTix, subjects: ArrayList<Subject?>) {
        Column {
            subjects.forEachIndexed { index, subject ->
                if (subject != null) {
                    SubjectCard(subject, normalGarvaTix.getTopics(subject.id, levelId!!), index)
                }
            }
        }
    }

    /**
     * When the skip flag is stored as true, the count dialog is bypassed and the subject quiz
     * starts directly, with its download fallback.
     */
    fun onStartClicked() {
        topicMode = true
        if (!settings!!.prefs.getBoolean(settings!!.skipCountKey, false)) {
            buildQuestionCountDialog(false)
            questionCountDialog!!.show()
        } else {
            startSubjectQuiz(false)
        }
    }

    /**
     * Builds the dialog without showing it; callers show questionCountDialog. The seek bar and its
     * label both start from the stored question count, defaulting to 10, and reset is handed to
     * DialogConfirmListener together with the checkbox.
     */
    fun buildQuestionCountDialog(reset: Boolean) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(ke.co.myfuture.R.layout.dialog_question_number, null)
        val checkBox: CheckBox = dialogView.findViewById(ke.co.myfuture.R.id.checkbox)
        val txtNum: TextView = dialogView.findViewById(ke.co.myfuture.R.id.txtNum)
        val seekbar: SeekBar = dialogView.findViewById(ke.co.myfuture.R.id.seekbar)
        seekbar.progress = settings!!.prefs.getInt(
            settings!!.questionCountKey, 10
        )
        txtNum.text = "" + settings!!.prefs.getInt(
            settings!!.questionCountKey, 10
        )
        val startQuiz: Button = dialogView.findViewById(ke.co.myfuture.R.id.btnStart)
        startQuiz.setOnClickListener(DialogConfirmListener(this, checkBox, reset))
        seekbar.setOnSeekBarChangeListener(ExamSeekBarListener(txtNum, this))
        builder.setTitle("Set number of Questions")
        builder.setView(dialogView)
        questionCountDialog = builder.create()
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do not close it. Its own
     * button is wired to DialogDismissListener, and the sync manager gets the dialog through
     * DialogCallback. The download starts only when both levelId and subject are set, and a
     * levelId of -1 still passes this check.
     */
    fun showDownloadDialog() {
        val downloadView = layoutInflater.inflate(ke.co.myfuture.R.layout.download_questions, null)

        val mAlertDialog = AlertDialog.Builder(requireActivity())
        val mBuilder = mAlertDialog.setView(downloadView).setCancelable(false)

        val mDialog = mBuilder.create()
        val button1 = downloadView.findViewById<Button>(ke.co.myfuture.R.id.dialogButton)
        button1.setOnClickListener(DialogDismissListener(mDialog, 1))
        mDialog.show()
        val sync = QuestionSyncManager(
            GarvaTix.getInstance(requireActivity()),
            requireActivity(),
            DialogCallback(mDialog, this@SoundGamesFragment),
            false
        )
        if (levelId != null && subject != null) {
            sync.downloadQuestions(curriculumId, levelId!!, subject!!.id)
        }
    }

    /**
     * Pay Now is handled by DialogActionListener; OK has no listener and just closes the dialog.
     */
    fun showPayDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Pay to continue using this feature")
        builder.setTitle("Disabled")
        builder.setCancelable(false)
        builder.setPositiveButton("Pay Now", DialogActionListener(this, 3))
        builder.setNegativeButton("OK", null)
        builder.show()
    }

    /**
     * Counts questions whose topic belongs to the selected subject at levelId, with the ids
     * concatenated into the SQL. Below 5, for example 4, it returns without launching and shows
     * the download dialog only when isSubjectMode is false. At 5 or more it opens ActivityQuiz
     * with subject_id and level_id.
     */
    fun startSubjectQuiz(isSubjectMode: Boolean) {
        topicMode = false
        println("subject: " + subject!!.id)
        println("levelId: $levelId")
        val check_data =
            "SELECT COUNT(questionId) AS count FROM question_table WHERE topic_id IN(SELECT topic_id FROM topic_table WHERE subject_id = " + subject!!.id + " AND level_id = " + levelId!! + ")"
        var count = 0
        val cursor = normalGarvaTix.getReader().rawQuery(check_data, null)
        if (cursor.moveToFirst()) {
            count = cursor.getInt(cursor.getColumnIndex("count"))
        }
        cursor.close()
        if (count < 5) {
            if (!isSubjectMode) showDownloadDialog()
            return
        }


        val intent = Intent(context, ActivityQuiz::class.java)
        intent.putExtra("subject_id", this.subject!!.id)
        intent.putExtra("level_id", this.levelId)
        startActivity(intent)
        // Finishing the host activity means leaving the quiz does not land back on this screen.
        val activity = requireActivity()
        activity.finish()
    }

    /**
     * Counts questions whose topic has a parent equal to the selected topic's id. Below 5 it
     * returns, showing the download dialog unless isTopicMode is true. With no topic selected, the
     * check is skipped and the quiz opens with topic_id -1. Unlike the subject path, no subject or
     * level extra is sent.
     */
    fun startTopicQuiz(isTopicMode: Boolean) {
        println("toTopicQuiz")
        topicMode = true


        if (topic != null) {
            val check_topicData =
                ("SELECT  COUNT(questionId) AS count FROM question_table WHERE topic_id IN (SELECT topic_id FROM topic_table WHERE parent = "
                        + topic!!.id + ")")
            var topicItemCount = 0
            normalGarvaTix.getReader()
                .rawQuery(check_topicData, null).run {
                    count
                    if (moveToFirst())
                        topicItemCount = getInt(getColumnIndex("count"))
                    close()
                }
            if (topicItemCount < 5) {
                if (!isTopicMode) {
                    showDownloadDialog()
                }
                return

            }
        }
        val intent = Intent(context, ActivityQuiz::class.java)
        intent.putExtra(
            "topic_id",
            if (topic != null) topic!!.id else -1L
        )
        startActivity(intent)
        val act = requireActivity()
        act.finish()
    }
}
