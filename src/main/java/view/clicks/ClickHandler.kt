/*
 * Turns clicks from several screens into their actions by switching on an integer kind and casting
 * the shared owner and argument to the types that kind expects, so a handler built with mismatched
 * objects throws ClassCastException only when clicked. Kinds 0 to 4 handle a snackbar action, an
 * invitee search, the start of a contest subject picker, and curriculum and level choice during
 * registration, and any other kind opens a dictation quiz. The contest branch fills the activity's
 * invitee list, then swaps the content view and builds level sections of two-per-row subject tiles
 * from the activity's store.
 */
package view.clicks

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.StudentRecord
import app.callbacks.SubjectClickListener
import db.DictationQuiz
import models.Curriculum
import models.Level
import models.Subject
import com.google.android.material.snackbar.Snackbar
import app.score.SoundGamesFragment
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import ke.co.myfuture.R
import ke.co.myfuture.activities.ContestActivity
import ke.co.myfuture.activities.StudentRegistrationActivity

/**
 * Click listener shared by several call sites. [kind] selects the behavior; [owner] and
 * [argument] carry per-site state.
 */
class ClickHandler(
    val kind: Int,
    val owner: Any,
    val argument: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Runs the action's listener, then dismisses the bar.
                val notice = owner as Snackbar
                val listener = argument as View.OnClickListener
                listener.onClick(v)
                notice.dismiss()
            }

            1 -> {
                val invitation = owner as EditText
                val act = argument as ContestActivity
                // The field's current text is sent exactly as typed, so an empty field still leads
                // to a search call.
                val name_invitee: String = invitation.text.toString()

                act.searchInvitees(name_invitee)
            }

            2 -> {
                val act = owner as ContestActivity
                val checkBox = argument as Array<CheckBox?>

                // The first entry stands for the current student, with their id and an empty name,
                // ahead of any chosen invitees.
                val inviteeStudent = StudentRecord()
                inviteeStudent.name = ""
                inviteeStudent.studentId = act.currentStudent.id
                // Entries are appended to the activity's existing list, which this branch does not
                // clear.
                val invitees = act.addedInvitees
                invitees.add(inviteeStudent)
                // Checkbox i is matched to searchResults[i], so both must share order and the
                // results must be at least as long; a null checkbox or a null results list throws
                // through the !! operators.
                for (check in 0 until checkBox.size) {
                    if (checkBox[check]!!.isChecked) {
                        invitees.add(act.searchResults!![check])
                    }
                }

                // The screen is replaced before any lookups, so the subjects container is looked
                // up in the new layout.
                act.setContentView(R.layout.contest_subjects)
                val subjects: LinearLayout? = act.findViewById(R.id.subjects)
                val store = act.garvaTix
                val curriculumId = act.currentStudent.curriculum
                val levelId = act.currentStudent.classLevel
                // This selects the student's level and its two neighbours in the same curriculum,
                // highest first: for level 5, SQL compares with 4, 5 and 6 and returns rows in the
                // order 6, 5, 4.
                val levelQuery =
                    "SELECT * FROM level_table WHERE curriculum_id = $curriculumId" +
                            "  AND (level_id =$levelId-1 OR level_id = $levelId OR level_id = " +
                            "$levelId+1) ORDER BY level_id DESC"
                println(levelQuery)

                val levelRecords = store.queryLevels(levelQuery)
                val subjectsRef = Ref.ObjectRef<ArrayList<Subject>>()
                for (c in levelRecords as ArrayList<Level>) {
                    val level_out = LinearLayout(act)
                    level_out.orientation = LinearLayout.VERTICAL
                    val levelLabel = TextView(act)
                    levelLabel.textSize = 13f
                    levelLabel.setBackgroundColor(act.resources.getColor(R.color.colorPrimaryDark))
                    levelLabel.setTextColor(Color.WHITE)
                    levelLabel.setPadding(25, 3, 3, 3)
                    levelLabel.text = c.name
                    levelLabel.setTypeface(levelLabel.typeface, Typeface.BOLD)
                    val level_layout_params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    level_layout_params.setMargins(10, 15, 10, 0)
                    level_out.addView(levelLabel, level_layout_params)

                    val list = act.garvaTix.getSubjectsByLevel(c.id)
                    // Each level's tiles keep their own subject list.
                    val subjectsRef = Ref.ObjectRef<ArrayList<Subject>>()
                    subjectsRef.element = list
                    val size = list.size
                    var subjectOut: LinearLayout? = null

                    // Two subjects per row
                    for (subj_index in 0 until size) {
                        if (subjectOut == null) subjectOut = LinearLayout(act)
                        subjectOut.orientation = LinearLayout.HORIZONTAL

                        val sub: Subject = subjectsRef.element[subj_index]
                        val inflater = LayoutInflater.from(act)
                        // Passing the row as parent without attaching lets the tile take row
                        // layout params; it is attached explicitly below.
                        val view = inflater.inflate(R.layout.subject_item, subjectOut, false)
                        val textView: TextView = view.findViewById(R.id.subjectName)
                        val carrier: LinearLayout = view.findViewById(R.id.carrier)
                        textView.text = sub.name
                        textView.textSize = 13f
                        // Each tile's listener gets the level, that level's own list holder and
                        // the tile's index within that list.
                        carrier.setOnClickListener(
                            SubjectClickListener(
                                act, c,
                                subjectsRef, subj_index
                            )
                        )

                        subjectOut.addView(view)

                        if (subj_index % 2 != 0) {
                            level_out.addView(
                                subjectOut,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            subjectOut = null
                        }
                    }

                    // This attaches the half-filled last row left when a level has an odd number
                    // of subjects; with an even count the loop has already attached every row.
                    if (subjectOut != null) {
                        level_out.addView(
                            subjectOut,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                    // If the new layout has no subjects view, each section is built but never
                    // shown.
                    subjects?.addView(
                        level_out,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }

            3 -> {
                val act = owner as StudentRegistrationActivity
                val c = argument as Curriculum
                act.selectedCurriculum = c
                // A level of the previous curriculum no longer applies.
                act.selectedLevel = null
                // Levels are redrawn only after the curriculum and the cleared level are both set.
                act.showLevels()
            }

            4 -> {
                val act = owner as StudentRegistrationActivity
                val c = argument as Level
                // This branch only stores the choice; nothing here refreshes the screen.
                act.selectedLevel = c
            }

            else -> {
                // Any kind outside 0 to 4 lands here. A locked feature shows the pay dialog.
                // Otherwise a non-null argument opens the quiz with that number and the fragment's
                // text-to-speech, and a null argument does nothing.
                val fragment = owner as SoundGamesFragment
                val spell_no = argument as Int?
                if (fragment.featuresDisabled) fragment.showPayDialog() else if (spell_no != null)
                    DictationQuiz(fragment.requireActivity(), spell_no, fragment.tts).show()
            }
        }
    }
}
