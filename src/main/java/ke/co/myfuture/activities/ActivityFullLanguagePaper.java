/*
 * Runs a full language paper of four sections on one screen: a broken passage, a grammar section
 * and two reading passages, each a fragment in its own container. Before they are committed, the
 * grammar and passage fragments get starting question numbers 16, 31 and 41. The first submit
 * scores every section, sums the scores and totals, and passes twice the total score to
 * StudentDatabase.updateScore for the current student. It then stores the quiz and shows
 * per-section and overall results with a percentage. After that, submit gets only the default
 * handling; Back and Home ask for confirmation.
 */
package ke.co.myfuture.activities;

import android.app.AlertDialog;
import android.content.Context;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.score.BrokenPassageFragment;
import app.score.GrammarFragment;
import app.score.PassageFragment;

import kotlin.text.StringsKt;

import app.garvatix.QuizDatabase;
import app.garvatix.StudentDatabase;

import app.callbacks.CancelClickListener;
import app.callbacks.PassageClickListener;

import java.util.Date;

import ke.co.myfuture.R;

public final class ActivityFullLanguagePaper extends AppCompatActivity{
    public BrokenPassageFragment brokenFragment;
    public PassageFragment passage1Fragment, passage2Fragment;
    public GrammarFragment grammarFragment;
    /**
     * The trailing = 0 applies only to passage2Score, but every int field starts at 0 anyway.
     */
    public int brokenScore,grammarScore,passage1Score,passage2Score =0;
    public int brokenTotal,grammarTotal,passage1Total,passage2Total;
    public int totalScore,overallTotal,percent;
    public boolean submitted;
    /**
     * Boxed Long; getLong gives 0 when subject_id is absent, so once onCreate completes this is
     * not null.
     */
    public Long subjectId;
    public Date startTime;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_language_paper);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Study Hub");
        setSupportActionBar(toolbar);
        startTime = new Date();
        subjectId = getIntent().getExtras().getLong("subject_id");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(subjectId+" Full Paper");

        // Each section replaces the one a recreated screen restores, so a container holds one section, the one scored
        //Fragment1 Broken passage
        brokenFragment = new BrokenPassageFragment();
        // getSupportFragmentManager returns the same manager each time, so fm1 to fm4 are one
        // object and four separate transactions are queued on it.
        FragmentManager fm1 = getSupportFragmentManager();
        FragmentTransaction ft1 = fm1.beginTransaction();
        ft1.replace(R.id.broken,brokenFragment);
        ft1.commit();
        //Fragmnent2, 3, and 4
        grammarFragment = new GrammarFragment();
        grammarFragment.firstQuestionNumber = 16;
        FragmentManager fm2 = getSupportFragmentManager();
        FragmentTransaction ft2 = fm2.beginTransaction();
        ft2.replace(R.id.grammer,grammarFragment);
        ft2.commit();

        passage1Fragment = new PassageFragment();
        passage1Fragment.firstQuestionNumber = 31;
        FragmentManager fm3 = getSupportFragmentManager();
        FragmentTransaction ft3= fm3.beginTransaction();
        ft3.replace(R.id.passage1,passage1Fragment);
        ft3.commit();

        passage2Fragment = new PassageFragment();
        passage2Fragment.firstQuestionNumber = 41;
        FragmentManager fm4 = getSupportFragmentManager();
        FragmentTransaction ft4= fm4.beginTransaction();
        ft4.replace(R.id.passage2,passage2Fragment);
        // Because all four transactions share one manager, the single executePendingTransactions
        // below runs every one of them.
        ft4.commit();
        fm4.executePendingTransactions(); // before onStart would give the restored sections views and loads of their own

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (android.R.id.home == id) {
            new AlertDialog.Builder(this)
                    .setMessage("Do you really want to exit?")
                    .setPositiveButton("OK", new PassageClickListener(this,0))
                    .create()
                    .show();
        } else if (id == R.id.submit && !submitted) {
            //Updating student's quiz score
            (brokenFragment).calculateScore();
            grammarFragment.score = grammarFragment.quizView.calculateScore();
            passage1Fragment.score = passage1Fragment.quizView.calculateScore();
            passage2Fragment.score = passage2Fragment.quizView.calculateScore();
            brokenScore = brokenFragment.contest.score;
            grammarScore = grammarFragment.score;
            passage1Score = passage1Fragment.score;
            passage2Score = passage2Fragment.score;
            totalScore = brokenScore+grammarScore+passage1Score+passage2Score;
            // Totals come from three sources: the broken passage's scoreSheet, the grammar
            // fragment's total field, and the question counts of the two passages.
            brokenTotal = brokenFragment.scoreSheet.getTotal();
            grammarTotal = grammarFragment.total;
            passage1Total = passage1Fragment.passage.questions.size();
            passage2Total = passage2Fragment.passage.questions.size();
            overallTotal = brokenTotal+grammarTotal+passage1Total+passage2Total;
            SharedPreferences prefs = getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE);
            StudentDatabase database = StudentDatabase.companion.getInstance(this);
            // Twice the summed score is written for the student stored as current_student, or 0 if
            // none is stored; for example, 30 correct answers give 60.
            database.updateScore(totalScore * 2,prefs.getLong("current_student",0));

            //Inserting quiz into the local database:
            QuizDatabase connector = QuizDatabase.Companion.getInstance(getApplicationContext());
            long studentId = prefs.getLong("current_student",0);
            // The row stores the constant 5 with the combined score and total, the start time from
            // onCreate, and now as the end.
            connector.insertQuiz(studentId,subjectId,5,totalScore,overallTotal,startTime,new Date());

            LinearLayout ll = (LinearLayout)findViewById(R.id.lnrScore);
            // inflate with attachToRoot true returns ll, so the views are looked up in the whole
            // lnrScore layout.
            View child = getLayoutInflater().inflate(R.layout.lnr_score, ll,true);
            TextView txtScore = (TextView)child.findViewById(R.id.txtScore);
            // trimIndent drops the leading and trailing blank lines and the shared indent, leaving
            // five lines such as 1. 12/15 and Total: 38/50.
            txtScore.setText(StringsKt.trimIndent("\n                    1. "+brokenScore +"/"+brokenTotal+"\n                    2. "+grammarScore +"/"+grammarTotal+
                            "\n                    3. "+passage1Score +"/"+passage1Total +"\n                    4. "+passage2Score +"/"+passage2Total +
                            "\n                    Total: "+totalScore +"/"+overallTotal +"\n                    "));
            TextView txtPercent = (TextView)child.findViewById(R.id.txtPercent);
            overallTotal = brokenTotal+grammarTotal+passage1Total+passage2Total;
            // Integer percentage with truncation: 38 of 50 gives 3800 / 50 = 76. It is skipped
            // when there are no questions, so nothing divides by zero.
            if (overallTotal != 0) {
                percent = totalScore * 100 / overallTotal;
            }
            txtPercent.setText(String.valueOf(percent)+"%  ");

            submitted = true;
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // Not cancelable, so touching outside or pressing Back again does not close it; only
        // Cancel or OK does.
        new AlertDialog.Builder(this)
                .setMessage("Do you really want to exit?")
                .setCancelable(false)
                .setNegativeButton(" Cancel ", new CancelClickListener(1))
                .setPositiveButton("OK", new PassageClickListener(this,1))
                .show();
    }
}
