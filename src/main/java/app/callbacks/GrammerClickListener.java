/*
 * Handles the grammar screen's dialog buttons. Actions 0 and 1 go back to the main screen. Any
 * other action works as submit, in two presses. The first press computes the score from the
 * fragment's quiz view, saves a quiz row for the current student, shows a score panel, adds points
 * and sets submitted. A later press sees submitted and leaves with the subject id. All shared
 * state lives in fields on ActivityGrammer.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import app.garvatix.QuizDatabase;
import app.garvatix.StudentDatabase;
import ke.co.myfuture.R;
import ke.co.myfuture.activities.ActivityGrammer;
import ke.co.myfuture.activities.MainActivityy;
import app.score.GrammarFragment;

public final class GrammerClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ActivityGrammer activity;

    public GrammerClickListener(final ActivityGrammer activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0:
                final ActivityGrammer first = this.activity;

                // Return to the main screen.
                first.startActivity(new Intent(first, MainActivityy.class));
                first.finish();
                return;
            case 1:
                final ActivityGrammer second = this.activity;

                // Return to the main screen.
                second.startActivity(new Intent(second, MainActivityy.class));
                second.finish();
                return;
            default:
                final ActivityGrammer grammer = this.activity;

                // Leave for the main screen once the score has already been shown.
                if (grammer.submitted) {
                    final Intent intent = new Intent(grammer, MainActivityy.class);
                    intent.putExtra("subject_id", grammer.subjectId);
                    grammer.startActivity(intent);
                    grammer.finish();
                    return;
                }

                // Get the score and the total.
                final GrammarFragment fragment = grammer.grammarFragment;
                // The score is recalculated from the quiz view now, while the total is taken as
                // the fragment already holds it.
                fragment.score = fragment.quizView.calculateScore();
                grammer.score = grammer.grammarFragment.score;
                grammer.total = grammer.grammarFragment.total;

                // Record the result for the current student.
                final Context applicationContext = grammer.getApplicationContext();
                final SharedPreferences preferences = applicationContext.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE);
                final QuizDatabase quizDatabase = QuizDatabase.Companion.getInstance(grammer.getApplicationContext());
                final long studentId = preferences.getLong("current_student", 0L);
                // The activity's startTime and the current time are stored as the quiz's span;
                // student id 0 is used if none was stored.
                quizDatabase.insertQuiz(studentId, grammer.subjectId, 3, grammer.score, grammer.total,
                        grammer.startTime, new Date());
                QuizDatabase.Companion.getInstance(grammer.grammarFragment.getContext());

                // Show the score.
                final LinearLayout layout = (LinearLayout) grammer.findViewById(R.id.lnrScore);
                final LayoutInflater layoutInflater = grammer.getLayoutInflater();
                // With attachToRoot true the panel is added into lnrScore, and the views found
                // below come from that panel.
                final View scoreDetails = layoutInflater.inflate(R.layout.lnr_score, layout, true);
                final TextView scoreView = (TextView) scoreDetails.findViewById(R.id.txtScore);
                scoreView.setTextSize(18.0f);
                scoreView.setText("Score: " + grammer.score + "/" + grammer.total);
                final TextView percentView = (TextView) scoreDetails.findViewById(R.id.txtPercent);
                final int total = grammer.total;
                // Skipping the division when total is 0 avoids an ArithmeticException; percent
                // then keeps its earlier value. Example: score 7 of 9 gives 700 / 9 = 77,
                // truncated by integer division.
                if (total != 0) {
                    grammer.percent = grammer.score * 100 / total;
                }
                percentView.setText(grammer.percent + "%  ");

                // Adds twice the raw score to the student's points, for example 14 for 7 correct.
                StudentDatabase.getInstance(grammer).addScore(grammer.score * 2);
                // Set last, so the next press takes the navigation branch above.
                grammer.submitted = true;
                return;
        }
    }
}
