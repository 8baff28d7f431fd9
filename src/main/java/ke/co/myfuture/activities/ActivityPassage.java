/*
 * Runs a single reading-passage quiz: onCreate titles the screen from the subj extra and places a
 * PassageFragment in the container. The first submit scores the quiz through the fragment's
 * quizView, shows the score and percentage, and passes twice the score to
 * StudentDatabase.addScore. Any later submit opens MainActivityy and finishes this screen. Back
 * and Home ask for confirmation through PassageClickListener.
 */
package ke.co.myfuture.activities;

import android.app.AlertDialog;
import android.content.Intent;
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

import app.score.PassageFragment;

import app.garvatix.StudentDatabase;

import app.callbacks.PassageClickListener;

import ke.co.myfuture.R;

public class ActivityPassage extends AppCompatActivity {
    public PassageFragment passageFragment;
    public String subject;
    /**
     * Set by the first submit; after it, submit leaves the screen instead of scoring again, so the
     * score is added only once.
     */
    public boolean submitted;
    public int score,total,percent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passage);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Study Hub");
        setSupportActionBar(toolbar);

        // The subj extra must hold a String, since it is read untyped and cast.
        subject = (String) getIntent().getExtras().get("subj");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(subject+" Passage Quiz");

        passageFragment = new PassageFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replaces the one a recreated screen restores, which would lie over it unscored
        ft.replace(R.id.container, passageFragment);
        ft.commit();
        fm.executePendingTransactions(); // before onStart would give the restored one a view and a load of its own

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home's OK passes 1 to PassageClickListener, while Back's passes 0.
        if (android.R.id.home == id) {
            new AlertDialog.Builder(this)
                    .setMessage("Do you really want to exit?")
                    .setPositiveButton("OK", new PassageClickListener(this,1))
                    .create()
                    .show();
        } else if (id == R.id.submit) {
            if (submitted) {
                startActivity(new Intent(this, MainActivityy.class));
                finish();
                return true;
            }
            //Updating student's quiz score
            passageFragment.score = passageFragment.quizView.calculateScore();
            score = passageFragment.score;
            // The total is the number of questions, so each question counts for one.
            total = passageFragment.passage.questions.size();
            LinearLayout ll = (LinearLayout)findViewById(R.id.lnrScore);
            // With attachToRoot true this returns ll, so the lookups search the whole lnrScore
            // layout.
            View child = getLayoutInflater().inflate(R.layout.lnr_score, ll, true);
            TextView txtScore = (TextView)child.findViewById(R.id.txtScore);
            TextView txtPercent = (TextView)child.findViewById(R.id.txtPercent);
            txtScore.setTextSize(18);
            txtScore.setText("Score: "+score+"/"+total);
            // Truncating integer percent: 7 of 10 gives 700 / 10 = 70. With no questions, percent
            // stays 0.
            if (total != 0) {
                percent = (score * 100) / total;
            }
            txtPercent.setText(String.valueOf(percent)+"%  ");
            StudentDatabase database = StudentDatabase.companion.getInstance(this);
            // Twice the score is added, so 7 correct answers add 14.
            database.addScore(score * 2);
            submitted = true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // Unlike the other quiz screens, this dialog stays cancelable, so touching outside or
        // pressing Back again closes it and leaves the quiz open.
        new AlertDialog.Builder(this)
                .setMessage("Do you really want to exit?")
                .setPositiveButton("OK", new PassageClickListener(this,0))
                .create()
                .show();
    }
}
