/*
 * One dialog click handler shared by several screens. The action code given at construction picks
 * a branch, and that branch casts target to the type it expects. Creating the listener with a
 * mismatched code and target fails with ClassCastException only when the button is pressed.
 * Depending on the branch, the handler goes back, stops dictation playback, opens a payment
 * dialog, flags the current student's quizzes as deleted, sends the user to login, or clears a
 * layout.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import db.DictationQuiz;
import app.garvatix.QuizDatabase;
import ke.co.myfuture.activities.ContestActivity;
import ke.co.myfuture.activities.LoginActivity;
import ke.co.myfuture.activities.MainActivityy;
import app.score.ContestFragment;
import app.score.RecentQuizzesFragment;
import app.score.SoundGamesFragment;
import app.sync2.PaymentDialogHelper;
import app.sync2.PostViewRenderer;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch; any value other than 0 to 5 falls to the default, which treats target as
     * a LinearLayout.
     */
    public final int action;
    public final Object target;

    public DialogActionListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0:
                final ContestActivity contest = (ContestActivity) this.target;

                // Leaving follows whatever the contest activity does on back.
                contest.onBackPressed();
                return;
            case 1:
                final DictationQuiz dictation = (DictationQuiz) this.target;

                // Stop reading and interrupt the playback thread.
                final TextToSpeech speech = dictation.speech;

                if (speech != null) speech.stop();
                // muted is set and the player thread is interrupted even when no speech engine
                // exists.
                dictation.muted = true;

                final Thread player = dictation.player;

                // Interrupting only signals the thread; it stops only if it checks its interrupt
                // status or is blocked in an interruptible call.
                player.interrupt();
                return;
            case 2:
                final ContestFragment contestFragment = (ContestFragment) this.target;

                System.out.println("Clicked subscribe");

                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the host must be MainActivityy for the cast to succeed.
                final PaymentDialogHelper paymentManager = ((MainActivityy) contestFragment.requireActivity()).getPaymentManager();

                paymentManager.showPaymentDialog();
                return;
            case 3:
                final SoundGamesFragment soundGames = (SoundGamesFragment) this.target;

                final FragmentActivity context = soundGames.getActivity();
                PaymentDialogHelper paymentDialog;
                // Unlike case 2, this builds a fresh helper and does nothing when the fragment is
                // detached and getActivity returns null.
                if (context != null) {
                    paymentDialog = new PaymentDialogHelper(context, null);
                } else {
                    paymentDialog = null;
                }
                if (paymentDialog != null) {
                    paymentDialog.showPaymentDialog();
                }
                return;
            case 4:
                final RecentQuizzesFragment recentQuizzes = (RecentQuizzesFragment) this.target;

                final QuizDatabase connection = QuizDatabase.Companion.getInstance(recentQuizzes.requireActivity());

                // Mark the current student's quizzes as deleted.
                final Context get = connection.context;
                // Uses the same preference file and key as the grammar and registration listeners;
                // if no current student is stored, 0 is used, so the update matches rows with inid
                // = 0.
                final SharedPreferences preferences = get.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE);
                final String sql = "UPDATE quiz_database SET deleted = 1 WHERE inid = "
                        + preferences.getLong("current_student", 0L);

                final SQLiteDatabase writer = connection.writer;

                // Rows are kept and only flagged with deleted = 1; the statement runs on the
                // dialog's calling thread before the list reloads.
                writer.execSQL(sql);
                // Reloading after the update lets the list drop the flagged quizzes.
                recentQuizzes.loadSavedQuizzes();
                return;
            case 5:
                final PostViewRenderer renderer = (PostViewRenderer) this.target;

                final Activity activity = renderer.activity;

                activity.startActivity(new Intent(activity, LoginActivity.class));
                // Finishing removes this screen, so pressing back from login does not return to
                // it.
                activity.finish();
                return;
            default:
                final LinearLayout layout = (LinearLayout) this.target;

                layout.removeAllViews();
        }
    }
}
