/*
 * Starts a contest for the clicked subject at the given level when enough questions are stored
 * locally, and otherwise downloads questions first behind a blocking dialog. The subject list is
 * read through its reference at click time, so the listener sees the list's contents then rather
 * than at construction.
 */
package app.callbacks

import android.app.AlertDialog
import android.view.View
import android.widget.Button

import kotlin.jvm.internal.Ref

import ke.co.myfuture.R
import ke.co.myfuture.activities.ContestActivity

import app.garvatix.GarvaTix
import models.Level
import models.Subject
import app.sync.QuestionSyncManager

class SubjectClickListener(val activity:ContestActivity,val level:Level,val subjects:Ref.ObjectRef<ArrayList<Subject>>,val position:Int):View.OnClickListener{


    override fun onClick(view:View){
        val contestActivity = activity
        val selectedLevel = level
        val subjectList = subjects
        val index = position
        val subjectId=subjectList.element.get(index).id
        val levelId=selectedLevel.id
            // Asks for up to 25 random stored questions; fewer than 10 returned means the contest
            // does not start yet.
            val questions=contestActivity.garvaTix.getRandomQuestions(25,subjectId,levelId)
        val questionsLoadedForThisQuestion=questions.size
        if (questionsLoadedForThisQuestion<10){// too few stored questions: download more first
            val curriculumId=contestActivity.currentStudent.curriculum
            val layout =contestActivity.layoutInflater.inflate(R.layout.download_questions,null)
            // The dialog cannot be cancelled by Back or an outside touch; its button dismisses it
            // through DialogDismissListener.
            val dialog=AlertDialog.Builder(contestActivity)
                .setView(layout)
                .setCancelable(false)
                .create()

            val confirm=layout.findViewById<Button>(R.id.dialogButton)
            confirm.setOnClickListener(DialogDismissListener(dialog,0))
            dialog.show()
            val garvaTix=GarvaTix.getInstance(contestActivity)

            // The callback is given the dialog and the level and subject ids for when the download
            // completes.
            val callback =ContestJoinConfirm(dialog,contestActivity,levelId,subjectId)
            val mySync= QuestionSyncManager(garvaTix, contestActivity,callback,false)
            mySync.downloadQuestions(curriculumId,levelId,subjectId)
        }else{
            contestActivity.createContest(levelId,subjectId)
        }

    }
}
