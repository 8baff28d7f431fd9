/*
 * Dialog click handler for the quiz screen. Both branches open the main screen, pass along the
 * current subject id and finish the quiz activity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import ke.co.myfuture.activities.ActivityQuiz;
import ke.co.myfuture.activities.MainActivityy;

public final class QuizClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ActivityQuiz activity;

    public QuizClickListener(final ActivityQuiz activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0:
                final ActivityQuiz first = this.activity;

                // Return to the main screen with the current subject.
                final Intent intent = new Intent(first, MainActivityy.class);
                // The subject goes under the key "subj", while the grammar listener sends it as
                // "subject_id", so the two paths deliver the subject under different keys.
                intent.putExtra("subj", first.getSubjectId());
                first.startActivity(intent);
                // Finishing the activity keeps back navigation from returning to the quiz screen.
                first.finish();
                return;
            default:
                final ActivityQuiz second = this.activity;

                // Return to the main screen with the current subject.
                final Intent mainIntent = new Intent(second, MainActivityy.class);
                mainIntent.putExtra("subj", second.getSubjectId());
                second.startActivity(mainIntent);
                second.finish();
        }
    }
}
