package app.score;

import static app.score.TestScreens.amaniAndWanjiru;
import static app.score.TestScreens.sync;
import static app.score.TestScreens.tab;
import static app.score.TestScreens.texts;
import static app.score.TestScreens.views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import app.garvatix.ContestDatabase;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.ActivityQuiz;
import ke.co.myfuture.activities.ContestActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerTestSupport;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContestFragmentTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by each test and stopped in stopServer, which runs even when the test fails.
     */
    StandInServer server;

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    @Test
    public void aContestCreatedForAClassmateIsListedAndItsQuizTakenUploadsTheScore() throws Exception {
        server = ServerTestSupport.start();
        amaniAndWanjiru(context, server, 0, 0);
        sync(context);
        // the paid state, which only a payment sets in the app
        context.getSharedPreferences("MANAGE_PAYS_PREFERENCE", 0).edit().putLong("pay_end_day", System.currentTimeMillis() + 3 * 86400000L).commit();

        // Tab 3 is the contest fragment. Clicking create records a start of ContestActivity, which
        // Robolectric keeps instead of launching.
        tab(context, 3, ContestFragment.class).getView().findViewById(R.id.create).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContestActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent so the activity gets whatever extras the click put on it.
        ContestActivity invite = Robolectric.buildActivity(ContestActivity.class, next).setup().get();
        // The classmate list fills in asynchronously, so the test waits for at least one row
        // before reading it.
        await("classmates found", () -> ((ViewGroup) invite.findViewById(R.id.potentials)).getChildCount() > 0);
        CheckBox wanjiru = ((ViewGroup) invite.findViewById(R.id.potentials)).getChildAt(0).findViewById(R.id.checkbox);
        assertEquals("Wanjiru Kamau", wanjiru.getText().toString());
        wanjiru.setChecked(true);
        invite.findViewById(R.id.invite).performClick();
        // Class 8's four subjects, then Class 7's: Mathematics
        views(invite.findViewById(R.id.subjects)).stream().filter(view -> view.getId() == R.id.carrier).skip(4).findFirst().get().performClick();
        ContestDatabase contests = ContestDatabase.getInstance(context);
        // Contest id 1 is the first stored, and it appears only once the invite's network round
        // trip completes.
        await("contest stored", () -> contests.getContest(1) != null);
        // The uploaded contest lists server ids 1 and 2, Amani and Wanjiru.
        assertEquals("[1,2]", server.contests.get(0).getJSONArray("invitees").toString());

        ContestFragment tab = tab(context, 3, ContestFragment.class);
        // The double space before "1" is matched as the app writes it.
        await("contest listed", () -> texts(tab.carrierLayout).startsWith("Mathematics contest: You invited  1 person for a contest."));
        tab.carrierLayout.findViewById(R.id.start).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityQuiz quiz = Robolectric.buildActivity(ActivityQuiz.class, next).setup().get();
        View root = quiz.getWindow().getDecorView();
        // 1. What is 25 + 17? answered right, the rest left
        views(root).stream().filter(view -> view instanceof RadioButton && "42".equals(((RadioButton) view).getText().toString()))
                .findFirst().get().performClick();
        quiz.findViewById(R.id.submitButton).performClick();
        // One right answer out of the quiz's 12 questions gives "1/12".
        assertEquals("1/12", ((TextView) quiz.findViewById(R.id.txtScore)).getText().toString());
        // The score is uploaded by the next sync, not when the quiz is submitted.
        sync(context);
        assertEquals(1, server.contestScores.size());
        assertEquals(1, server.contestScores.get(0).getInt("score"));
    }

    @Test
    public void aClassmateIsListedWithTheirClassLevel() throws Exception {
        server = ServerTestSupport.start();
        amaniAndWanjiru(context, server, 0, 0);
        sync(context);
        // Opened with no intent, as the invite screen is reached in the second test.
        ContestActivity invite = Robolectric.buildActivity(ContestActivity.class).setup().get();
        await("classmates found", () -> ((ViewGroup) invite.findViewById(R.id.potentials)).getChildCount() > 0);
        // The seeded class level 1 is shown as "Class 7".
        assertEquals("Class 7", ((TextView) invite.findViewById(R.id.classLevel)).getText().toString());
    }
}
