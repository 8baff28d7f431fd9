/*
 * Hosts a GrammarFragment in the container and leaves scoring to GrammerClickListener. Submit,
 * Home and Back each open a dialog whose OK goes to that listener with 2, 1 and 0 respectively.
 * This class sets only startTime and subjectId; score, total, percent and submitted are public and
 * are not written here.
 */
package ke.co.myfuture.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.score.GrammarFragment;

import java.util.Date;

import app.callbacks.CancelClickListener;
import app.callbacks.GrammerClickListener;

import ke.co.myfuture.R;

public final class ActivityGrammer extends AppCompatActivity{
    public GrammarFragment grammarFragment;
    public boolean submitted;
    public int score,total,percent;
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

        startTime = new Date();
        // getLong gives 0 if subject_id is missing, and that value is shown in the title.
        subjectId = getIntent().getExtras().getLong("subject_id");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(subjectId+" Grammer Quiz");

        grammarFragment = new GrammarFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replaces the one a recreated screen restores, which would lie over it unscored
        ft.replace(R.id.container, grammarFragment);
        ft.commit();
        fm.executePendingTransactions(); // before onStart would give the restored one a view and a load of its own
    }

    @Override
    public void onBackPressed(){
        // Set not cancelable, so touching outside or pressing Back again leaves it open until
        // Cancel or OK is chosen.
        new AlertDialog.Builder(this)
                .setMessage("Do you really want to exit?")
                .setNegativeButton(" Cancel ", new CancelClickListener(2))
                .setCancelable(false)
                .setPositiveButton("OK", new GrammerClickListener(this,0))
                .create()
                .show();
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
                    .setPositiveButton("OK", new GrammerClickListener(this,1))
                    .create()
                    .show();
        } else if (id == R.id.submit) {
            // Submitting is confirmed first. This dialog keeps the default cancelable setting, so
            // touching outside dismisses it without submitting.
            new AlertDialog.Builder(this)
                    .setMessage("Confirm you are submitting.\n")
                    .setPositiveButton("OK", new GrammerClickListener(this,2))
                    .setNegativeButton("Cancel", new CancelClickListener(3))
                    .show();
        }
        // Every item, whether handled here or not, is passed on to super, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
