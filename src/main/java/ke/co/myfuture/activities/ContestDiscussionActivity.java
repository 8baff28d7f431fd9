/*
 * Shows a contest's questions above its chat. onCreate loads the contest for the "contest" extra
 * from ContestDatabase and wraps a QuizView of its questions in a ScrollView. It then stacks that
 * scroll view and a toggle button into the head layout. The chat fragment for the contest's group
 * is added only when there is a current student. toggleQuestions flips questionsHidden and sets
 * the scroll view's height to 0 or 500 pixels.
 */
package ke.co.myfuture.activities;

import chat.ChatFragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.garvatix.Contest;
import app.garvatix.ContestDatabase;
import app.garvatix.StudentDatabase;
import app.textfield.ActivityClickListener;

import ke.co.myfuture.R;

import models.Student;

import quiz2.QuizView;

public final class ContestDiscussionActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public Button toggleButton;
    public LinearLayout headLayout;
    public QuizView questionList;
    public ScrollView questionScroll;
    public boolean questionsHidden;
    public Contest contest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.discussion_activity);
        this.questionScroll = new ScrollView(this);
        this.headLayout = (LinearLayout) this.findViewById(R.id.head);
        this.toggleButton = new Button(this);
        // An alpha of 200 makes the button background slightly translucent.
        this.toggleButton.setBackgroundColor(Color.argb(200, 150, 230, 230));
        this.toggleButton.setText("See Questions");
        ActivityClickListener listener = new ActivityClickListener(this, 5);
        this.toggleButton.setOnClickListener(listener);
        ContestDatabase contestDatabase = ContestDatabase.provider.getInstance(this);

        Bundle extras = this.getIntent().getExtras();
        // The result of getContest is used without a check, so a contest must exist for the
        // extra's id.
        this.contest = contestDatabase.getContest(extras.getLong("contest"));
        this.questionList = new QuizView(this, this.contest.questions);
        this.questionList.setView(true);
        Student student = StudentDatabase.companion.getInstance(this).getCurrentStudent();
        this.questionScroll.addView(this.questionList);
        // questionsHidden starts false, so this first call hides the questions. It runs before the
        // scroll view is added, so the addView below keeps these zero-height params.
        this.toggleQuestions();
        this.headLayout.addView(this.questionScroll);
        this.headLayout.addView(this.toggleButton);
        System.out.println("contest: " + this.contest);
        ChatFragment fragment = student != null ? new ChatFragment(this.contest.groupId, student.id) : null;
        if (fragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, fragment);
            fragmentTransaction.commit();
        }

    }

    public final void toggleQuestions() {
        // flips the state; while hidden the question area collapses to zero height
        if (this.questionsHidden ^= true) {
            this.toggleButton.setText("See Questions");
            // A width of -1 is MATCH_PARENT; only the height changes between the two branches.
            this.questionScroll.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
        } else {
            this.toggleButton.setText("Hide Questions");
            this.questionScroll.setLayoutParams(new LinearLayout.LayoutParams(-1, 500));
        }

    }

    @Override
    public final void onBackPressed() {
        this.startActivity(new Intent(this, MainActivityy.class));
        this.finish();
    }
}
