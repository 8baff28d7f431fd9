/*
 * Handles the confirm button of a posting dialog. It records that the current student posted the
 * given question, starts a sync and reports the outcome in a toast. Without a current student,
 * nothing is written and the toast says the post failed.
 */
package quiz2;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import app.garvatix.PostStore;
import app.garvatix.StudentDatabase;
import app.settings.RemoteConfigHelper;
import app.sync.PostSyncer;

import app.compat.CompatRoles;

import kotlin.jvm.internal.Intrinsics;

import models.Post;
import models.QuestionBase;
import models.Student;

public final class PostClickListener implements DialogInterface.OnClickListener {
    public final QuestionView owner;
    public final Post post;

    public PostClickListener(QuestionView owner, Post post) {
        this.owner = owner;
        this.post = post;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QuestionView owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Post p = this.post;
        Intrinsics.checkNotNullParameter(p, "$post");
        // The report store supplies the current student and the post table written below.
        RemoteConfigHelper provider = PostStore.defaults;
        PostStore db = provider.getReportDb(owner.activity);
        ScoreToast toast = new ScoreToast(owner.activity);
        Student student = db.getCurrentPupil();
        boolean posted;
        if (student == null) {
            posted = false;
        } else {
            System.out.println(student);
            ContentValues values = new ContentValues();
            values.put("student_id", Long.valueOf(student.id));
            QuestionBase question = p.question;
            // A post without a question stores a null question id.
            Long questionId = question != null ? Long.valueOf(question.id) : null;
            values.put(db.questionIdColumn, questionId);
            SQLiteDatabase writer = db.writer;
            if (writer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("writer");
            }

            // Inserts one row per click, so a repeated click inserts another row.
            writer.insert(db.myPostTable, null, values);
            posted = true;
        }

        String message;
        if (posted) {
          // Constructed only after a row was written. The object is not kept here.
          new PostSyncer(db, StudentDatabase.companion.getInstance(owner.activity), owner.activity, new CompatRoles(2));
          message = "Posting ....";
        } else {
         message = "Could not post. Your account is not currently in sync online ";
        }

        toast.setMessage(message);
        toast.show();
    }
 }
