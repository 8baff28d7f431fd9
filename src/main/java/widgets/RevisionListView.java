/*
 * Builds the revisit list as a vertical stack of plain text rows, one per saved quiz result,
 * rebuilt whole on each setAllData call. Rows for category 1 quizzes carry their result as the
 * view tag and share this view as click listener. onClick reads the tag back, relaunches
 * ActivityQuiz with the result's quizInId and closes the current screen. An empty list shows a
 * single hint text instead of rows.
 */
package widgets;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.garvatix.GarvaTix;
import ke.co.myfuture.activities.ActivityQuiz;
import models.QuizResult2;
import models.Subject;

/**
 * The Revisit list: one row per saved quiz (subject, date, score). A normal quiz (category 1) opens
 * in ActivityQuiz for review, with its saved answers.
 */
public final class RevisionListView extends LinearLayout implements View.OnClickListener {
    public final Activity activity;
    public ArrayList quizzes = new ArrayList();

    public RevisionListView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
    }

    public final void setAllData(ArrayList quizzes) {
        this.quizzes = quizzes;
        // Old rows are cleared first, so a second call replaces the list rather than appending to
        // it.
        removeAllViews();
        GarvaTix garvaTix = GarvaTix.getInstance(activity);
        if (quizzes.isEmpty()) {
            TextView emptyText = new TextView(activity);
            emptyText.setText("No quizzes yet.\nThe quizzes you do are listed here to revisit.");
            emptyText.setPadding(20, 20, 20, 20);
            addView(emptyText);
            return;
        }
        for (Object item : quizzes) {
            QuizResult2 quiz = (QuizResult2) item;
            // A subject id with no match gives null, and the row then falls back to the label
            // "Quiz".
            Subject subject = garvaTix.getSubject(quiz.subjectId);
            TextView row = new TextView(activity);
            row.setText((subject != null ? subject.name : "Quiz") + "\n" + quiz.startTime
                    + "\nScore: " + quiz.score + "/" + quiz.overall + " (" + quiz.percent + "%)");
            row.setTextColor(Color.BLACK);
            row.setBackgroundColor(Color.WHITE);
            row.setPadding(20, 12, 20, 12);
            // Only category 1 rows get a tag and a listener; other rows show their score but
            // ignore taps.
            if (quiz.category == 1) {
                row.setTag(quiz);
                row.setOnClickListener(this);
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 8, 8, 0);
            addView(row, params);
        }
    }

    /** A row's tag is its quiz. */
    @Override
    public final void onClick(View view) {
        QuizResult2 quiz = (QuizResult2) view.getTag();
        Intent intent = new Intent(activity, ActivityQuiz.class);
        // The id goes in as a long extra named index, so the receiving screen must read it with
        // getLongExtra.
        intent.putExtra("index", (long) quiz.quizInId);
        activity.startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the quiz does not
        // return here.
        activity.finish();
    }
}
