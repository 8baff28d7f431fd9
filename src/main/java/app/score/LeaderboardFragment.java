/*
 * Builds the leaderboard screen. It shows the stored score, sets up a vertical RecyclerView with
 * dividers, and adds three equally weighted period buttons to the spinner row. loadScores marks
 * the chosen button active. It then starts a ScoreLoaderThread that fills a fresh list from the
 * score database off the UI thread and signals a MessageHandler holding that same list. Each
 * button's ClickListener receives the whole button array, this fragment and the button's index.
 * The second period is loaded as soon as the view is built.
 */
package app.score;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.MessageHandler;
import app.garvatix.ScoreDatabase;
import chat.ClickListener;
import quiz2.ScoreToast;
import validation.RandomUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Leaderboard with one button per score period; the second period is loaded first.
 */
public final class LeaderboardFragment extends androidx.fragment.app.Fragment {

    public static final int REQUEST_CODE = 0;
    /** @noinspection ALL*/
    public View leaderboardView;
    public RecyclerView scoreRecycler;

    /**
     * period is the index of the period button, 0 to 2, and ScoreLoaderThread maps each index to
     * one query. Any other value loads nothing, but the handler is still signalled.
     */
    public final void loadScores(int period, Button button) {
        // Only the given button is given the active background; other buttons are left as they
        // are. A null button skips this step.
        if (button != null) {

            android.graphics.drawable.Drawable activeBackground = getResources().getDrawable(ke.co.myfuture.R.drawable.active_background);
            button.setBackground(activeBackground);
        }
        Context context = getContext();
        // With no attached context the database is null. The thread then adds no rows but still
        // signals, so the handler sees an empty list.
        ScoreDatabase scoreDatabase = context != null ? ScoreDatabase.companion.getJobDatabase(context) : null;
        // The handler and the thread share this one list. The thread adds its rows before it sends
        // message 1, so the handler reads the filled list.
        ArrayList ranks = new ArrayList();
        // Needs a thread with a looper, such as the main thread. Elsewhere myLooper returns null
        // and checkNotNull throws.
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        MessageHandler rankHandler = new MessageHandler(this, ranks, looper, 2);
        new ScoreLoaderThread(period, scoreDatabase, rankHandler, ranks).start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        leaderboardView = inflater.inflate(ke.co.myfuture.R.layout.leaderboard, container, false);
        Intrinsics.checkNotNull(leaderboardView);
        ((TextView)leaderboardView.findViewById(ke.co.myfuture.R.id.score)).setText(String.valueOf(RandomUtil.getScore(requireContext())));
        LinearLayout spinner = leaderboardView != null ? (LinearLayout) leaderboardView.findViewById(ke.co.myfuture.R.id.spinner) : null;
        scoreRecycler = leaderboardView != null ? (RecyclerView) leaderboardView.findViewById(ke.co.myfuture.R.id.scoreHolder) : null;
        LinearLayoutManager scoreLayoutManager = new LinearLayoutManager(getContext());
        if (scoreRecycler != null) {
            scoreRecycler.setLayoutManager(scoreLayoutManager);
        }
        androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(getContext(), scoreLayoutManager.getOrientation());
        if (scoreRecycler != null) {
            scoreRecycler.addItemDecoration(divider);
        }
        // The period array must hold at least three entries, or periods[i] throws
        // ArrayIndexOutOfBoundsException.
        String[] periods = getResources().getStringArray(ke.co.myfuture.R.array.period);
        Intrinsics.checkNotNullExpressionValue(periods, "resources.getStringArray(R.array.period)");
        int periodCount = 3;
        Button[] buttons = new Button[3];
        // One params object is shared by all three buttons. Width 0 with weight 1 splits the row
        // into equal thirds.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0F;
        params.setMargins(0, 0, 0, 0);
        int i = 0;

        while(i < periodCount) {
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            buttons[i] = new Button(activity);
            buttons[i].setText(periods[i]);
            if (buttons[i] != null) {
                buttons[i].setOnClickListener(new ClickListener(buttons, this, i));
            }

            if (buttons[i] != null) {

                android.graphics.drawable.Drawable inactiveBackground = getResources().getDrawable(ke.co.myfuture.R.drawable.not_active);
                buttons[i].setBackground(inactiveBackground);
            }
            if (buttons[i] != null) {
                buttons[i].setTextColor(Color.BLACK);
            }
            if (buttons[i] != null) {
                buttons[i].setLayoutParams(params);
            }
            if (buttons[i] != null) {
                buttons[i].setTextSize(12.0F);
            }
            if (spinner != null) {
                spinner.addView(buttons[i]);
            }
            i++;
        }
        // Index 1 is the middle button, which ScoreLoaderThread maps to score_period = 2.
        loadScores(1, buttons[1]);
        Context context = requireContext();
        // The connection check runs after the load has started; the load reads only the local
        // database either way.
        if (!RandomUtil.isConnected(context)) {
            ScoreToast toast = new ScoreToast(context);
            toast.setMessage("Not Connected.\n\nSome features of the app require internet connection.");
            toast.show();
        }
        return leaderboardView;
    }

}
