package app.score;

import static app.score.TestScreens.amaniAndWanjiru;
import static app.score.TestScreens.sync;
import static app.score.TestScreens.tab;
import static server.ServerTestSupport.await;
import static server.ServerTestSupport.post;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import ke.co.myfuture.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerTestSupport;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {
    final Context context = RuntimeEnvironment.getApplication();
    StandInServer server;

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    /**
     * The end date is now minus daysAgo times 86,400,000 ms, formatted without a time zone.
     */
    void quizDone(long student, int score, long daysAgo) throws Exception {
        post(server, "/quizdone/add", new JSONObject().put("studentId", student).put("score", score)
                .put("endDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L))));
    }

    @Test
    public void theLeaderboardOrdersTwoStudentsByTheirPointsInEachPeriod() throws Exception {
        server = ServerTestSupport.start();
        // Overall totals are 12 for Amani and 30 for Wanjiru.
        amaniAndWanjiru(context, server, 12, 30);
        quizDone(1, 3, 0);
        quizDone(1, 20, 3);
        quizDone(2, 8, 0);
        // the sync fetches the ranks, the next one the names of the ranked students
        sync(context);
        sync(context);

        LeaderboardFragment leaderboard = tab(context, 2, LeaderboardFragment.class);
        ViewGroup periods = leaderboard.leaderboardView.findViewById(R.id.spinner);
        // Period 0 counts only today's quizzes: Wanjiru 8, Amani 3. Period 1 also takes Amani's 20
        // from three days ago, giving 3 + 20 = 23, ahead of Wanjiru's 8. Period 2 uses the totals,
        // 30 and 12.
        String[] ranks = {"Wanjiru Kamau 8, Amani Otieno 3, ", "Amani Otieno 23, Wanjiru Kamau 8, ", "Wanjiru Kamau 30, Amani Otieno 12, "};
        for (int period = 0; period < 3; period++) {
            periods.getChildAt(period).performClick();
            // A lambda can only capture an effectively final local, so the loop index is copied
            // first.
            int shown = period;
            // The list redraws after the period click, so the test polls until it matches.
            await("period " + period + " ranked: " + ranks[period], () -> ranks[shown].equals(rows(leaderboard.scoreRecycler)));
        }
    }

    /** Each rank's name and points. */
    static String rows(ViewGroup ranks) {
        // Every row, the last included, ends in ", ", which is why each expected string has a
        // trailing separator.
        String rows = "";
        for (int i = 0; i < ranks.getChildCount(); i++) {
            rows += ((TextView) ranks.getChildAt(i).findViewById(R.id.name)).getText() + " "
                    + ((TextView) ranks.getChildAt(i).findViewById(R.id.score)).getText() + ", ";
        }
        return rows;
    }
}
