/*
 * Runs a broken-passage quiz on one screen. onCreate records the start time, reads subject_id and
 * an optional quiz_id, and places a BrokenPassageFragment in the container; when quiz_id is
 * present it first gives the fragment a new Contest and that contest's questions. The first submit
 * from the menu scores the fragment, stores the quiz with its start and end times, shows the score
 * and percentage, and passes twice the score to StudentDatabase.addScore. Any later submit opens
 * MainActivityy and finishes this screen. Back and Home both ask for confirmation, and
 * PassageClickListener handles OK.
 */
package ke.co.myfuture.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.score.BrokenPassageFragment;

import app.garvatix.Contest;

import app.garvatix.QuizDatabase;
import app.garvatix.StudentDatabase;

import app.callbacks.CancelClickListener;
import app.callbacks.PassageClickListener;

import java.util.Date;

import ke.co.myfuture.R;

public final class ActivityBroken extends AppCompatActivity{
    public BrokenPassageFragment brokenFragment;
    /**
     * Filled only on submit; percent keeps its earlier value, 0 at first, when total is 0.
     */
    public int score,total,percent;
    /**
     * Set by the first submit, after which submit leaves the screen instead of scoring again, so
     * the quiz is stored and the score added only once.
     */
    public boolean submitted;
    public Date startTime;
    public long subjectId;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passage);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Study Hub");
        setSupportActionBar(toolbar);

        //Generating broken passage questions
        startTime=new Date();
        // Submit later reads contest.score and scoreSheet from this same object, so it must be the
        // fragment that is actually committed.
        brokenFragment = new BrokenPassageFragment();
        // Any exception in here, for instance from missing extras, is only printed; the fragment
        // is then not attached and the action bar keeps its default title.
        try {
            subjectId = getIntent().getExtras().getLong("subject_id");
            // -1 marks that no quiz_id was passed, and only then is a Contest handed to the
            // fragment.
            long quizId = getIntent().getExtras().getLong("quiz_id",-1);
            if (quizId != -1) {
                //Populating quiz items from a quiz
                QuizDatabase connector = QuizDatabase.Companion.getInstance(getApplicationContext());
                Contest contest = new Contest();
                int x = contest.questions.size();
                System.out.println(x);
                brokenFragment.contest = contest;
                brokenFragment.questions = contest.questions;
                System.out.println(quizId+"----------------------------------------------");
            }
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(subjectId+" Broken Passage Quiz");
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replaces the one a recreated screen restores, which would lie over it unscored
            ft.replace(R.id.container, brokenFragment);
            ft.commit();
            fm.executePendingTransactions(); // before onStart would give the restored one a view and a load of its own

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home only shows the dialog and does not return, so control falls through to the submit
        // check and then to super.
        if (android.R.id.home == id) {
            new AlertDialog.Builder(this)
                    .setMessage("Do you really want to exit?")
                    .setPositiveButton("OK", new PassageClickListener(this,0))
                    .create()
                    .show();
        }
        if (id == R.id.submit) {
            if (submitted) {
                startActivity(new Intent(this, MainActivityy.class));
                finish();
                return true;
            }
            //Updating student's quiz score
            brokenFragment.calculateScore();
            // The score comes from the fragment's contest and the total from its scoreSheet, both
            // read right after calculateScore.
            score = brokenFragment.contest.score;
            total = brokenFragment.scoreSheet.getTotal();
            //Inserting quiz into the local database:
            QuizDatabase connector = QuizDatabase.Companion.getInstance(getApplicationContext());
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE);
            long studentId = prefs.getLong("current_student",0);
            // The row gets the student (0 when none is stored), the subject, the constant 3,
            // score, total, the start time from onCreate, and now as the end.
            connector.insertQuiz(studentId,subjectId,3, score,total,startTime,new Date());
            Fragment currentFragment = brokenFragment;
            QuizDatabase db = QuizDatabase.Companion.getInstance(currentFragment.requireContext());

            LinearLayout ll = (LinearLayout)findViewById(R.id.lnrScore);
            // With attachToRoot true, inflate adds the lnr_score views to ll and returns ll
            // itself, so the lookups below search the whole lnrScore layout.
            View child = getLayoutInflater().inflate(R.layout.lnr_score, ll, true);
            TextView txtScore = (TextView)child.findViewById(R.id.txtScore);
            TextView txtPercent = (TextView)child.findViewById(R.id.txtPercent);
            txtScore.setTextSize(18);
            txtScore.setText("Score: "+score+"/"+total);
            // Integer percentage, truncated: 7 of 15 gives 700 / 15 = 46. The check avoids
            // division by zero when there are no questions.
            if (total != 0) {
                percent = (score * 100) / total;
            }
            txtPercent.setText(" "+String.valueOf(percent)+"%  ");
            submitted = true;
            StudentDatabase database = StudentDatabase.companion.getInstance(this);
            // Twice the raw score is added, so 7 correct answers add 14.
            database.addScore(score * 2);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // Not cancelable, so the dialog closes only through Cancel or OK. OK passes 1 to
        // PassageClickListener, whereas Home passes 0.
        new AlertDialog.Builder(this)
                .setMessage("Do you really want to exit?")
                .setCancelable(false)
                .setNegativeButton(" Cancel ", new CancelClickListener(0))
                .setPositiveButton("OK", new PassageClickListener(this,1))
                .show();
    }
}
