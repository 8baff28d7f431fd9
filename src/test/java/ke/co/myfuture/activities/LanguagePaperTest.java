/*
 * Robolectric tests open the English and Kiswahili papers from the main screen's drawer, answer
 * them through their choice rows, submit through the menu and check the score text, the student's
 * points and the saved quiz rows. Setup reuses HomeTabTest's parent, catalogue sync and current
 * student against a server started for each test. open selects a drawer item, skips started
 * intents until the requested screen's intent, builds that screen and idles the main looper.
 * answer and rows turn question views into ticked choice groups. Further tests cover downloaded
 * passages in a paid state, a broken passage of another subject and a recreated full paper.
 */
package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import app.garvatix.QuizDatabase;
import app.garvatix.GarvaTix2;
import app.garvatix.StudentDatabase;
import app.sync.ContestSession;
import app.sync.JsonParseThread;

import java.util.List;

import ke.co.myfuture.R;

import models.Choice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import quiz2.ChoiceGroup;
import quiz2.QuestionView;

import server.ServerTestSupport;
import server.StandInServer;

/** The drawer's language papers for a student of the synced catalogue, answered partly right. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePaperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void studentAndCatalogue() throws Exception {
        server = ServerTestSupport.start();
        HomeTabTest.parentStudentAndCatalogue(context);
    }

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    /** Opens a paper from the main screen's drawer and waits for its content. */
    private static <T extends Activity> T open(MainActivityy main, int item, Class<T> screen) {
        // Calls the activity's drawer handler directly with the menu item, without opening the
        // drawer.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        Intent intent;
        // Pulls started intents until one names the requested screen. If none does,
        // getNextStartedActivity returns null and the test ends with a NullPointerException.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(screen.getName()));
        T paper = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling the main looper runs the work the screen posted during setup, so its content is
        // there when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return paper;
    }

    /** Ticks the right choice of the first rows and a wrong one of the others. */
    private static void answer(List<ChoiceGroup> rows, int right) {
        // Rows before index right get their first correct choice and the others their first wrong
        // one, and break stops after one click per row. For example, right = 2 over six grammar
        // rows gives two right and four wrong, so the score is 2/6.
        for (int i = 0; i < rows.size(); i++) {
            ChoiceGroup row = rows.get(i);
            for (int j = 0; j < row.choices.size(); j++) {
                if (((Choice) row.choices.get(j)).isCorrect == i < right) {
                    row.radioButtons[j].performClick();
                    break;
                }
            }
        }
    }

    private static List<ChoiceGroup> rows(List<QuestionView> questions) {
        // toList() returns an unmodifiable list, which callers only read.
        return questions.stream().map(question -> question.choiceGroup).toList();
    }

    private static String text(Activity paper, int id) {
        return ((TextView) paper.findViewById(id)).getText().toString();
    }

    private static String saved(Context context) {
        // Every quiz row becomes "subject category score overall", and the rows are joined with ",
        // ".
        return DatabaseUtils.stringForQuery(QuizDatabase.getInstance(context).getReader(),
                "SELECT group_concat(subject_id || ' ' || quizCategory || ' ' || quizScore || ' ' || quizOverall, ', ') FROM quiz_database", null);
    }

    // A passage, the grammar and a broken passage: each shows its score and adds twice it in points; the grammar
    // and the broken passage are saved as category 3 of English with their totals
    @Test
    public void thePapersAreScoredAndSaved() throws Exception {
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class).setup().get();
        ActivityPassage passage = open(main, R.id.nav_passage_english, ActivityPassage.class);
        List<ChoiceGroup> questions = rows(passage.passageFragment.quizView.getQuestionViews());
        // Only the first row is answered right, so the expected score is 1 over however many rows
        // the passage has.
        answer(questions, 1);
        shadowOf(passage).clickMenuItem(R.id.submit);
        assertEquals("Score: 1/" + questions.size(), text(passage, R.id.txtScore));

        ActivityGrammer grammar = open(main, R.id.nav_grammar, ActivityGrammer.class);
        answer(rows(grammar.grammarFragment.quizView.getQuestionViews()), 2);
        shadowOf(grammar).clickMenuItem(R.id.submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Score: 2/6", text(grammar, R.id.txtScore));

        ActivityBroken broken = open(main, R.id.nav_broken, ActivityBroken.class);
        answer(List.of(broken.brokenFragment.scoreSheet.rows), 2);
        shadowOf(broken).clickMenuItem(R.id.submit);
        // Two of 15 gaps are right. 2 × 100 / 15 = 13.3, shown as " 13%  " with its spaces.
        assertEquals("Score: 2/15", text(broken, R.id.txtScore));
        assertEquals(" 13%  ", text(broken, R.id.txtPercent));

        // Each paper adds twice its score: 2 × (1 + 2 + 2) = 10 points.
        assertEquals(10, StudentDatabase.getInstance(context).getCurrentStudent().scoreUnsynced);
        // Two rows, both subject 2 and category 3, with score 2 out of 6 and out of 15. The
        // passage adds no row.
        assertEquals("2 3 2 6, 2 3 2 15", saved(context));
    }

    // With the paid state, the main screen downloads the passages and broken passages into GarvaTix2; a
    // downloaded passage and broken passage come up on their screens with their choices
    @Test
    public void downloadedPassagesShowOnThePassageScreens() throws Exception {
        // The paid state is a pay_end_day three days ahead, in milliseconds (86400000 per day).
        context.getSharedPreferences("MANAGE_PAYS_PREFERENCE", Context.MODE_PRIVATE).edit()
                .putLong("pay_end_day", System.currentTimeMillis() + 3 * 86400000L).commit();
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class).setup().get();
        GarvaTix2 store = new GarvaTix2(context);
        // Building the main screen starts the download, which is awaited until two passages and at
        // least 60 broken-passage choices are stored.
        await("downloaded", () -> DatabaseUtils.longForQuery(store.readerDb, "SELECT COUNT(*) FROM passageTable", null) == 2
                && DatabaseUtils.longForQuery(store.readerDb, "SELECT COUNT(*) FROM brokenChoiceTable", null) >= 60);

        ActivityPassage passage = open(main, R.id.nav_passage_kiswahili, ActivityPassage.class);
        // Each open may show a different passage, so the screen is reopened up to 40 more times
        // until the expected one comes up. The assert after the loop fails if it never does.
        for (int i = 0; i < 40 && !text(passage, R.id.view_passage).startsWith("Amina alipenda kusoma vitabu."); i++) {
            passage = open(main, R.id.nav_passage_kiswahili, ActivityPassage.class);
        }
        assertTrue(text(passage, R.id.view_passage).startsWith("Amina alipenda kusoma vitabu."));
        answer(rows(passage.passageFragment.quizView.getQuestionViews()), 2);
        shadowOf(passage).clickMenuItem(R.id.submit);
        // Two rows answered right give 2/2, so this passage has exactly two questions.
        assertEquals("Score: 2/2", text(passage, R.id.txtScore));

        ActivityBroken broken = open(main, R.id.nav_broken, ActivityBroken.class);
        // The same reopening, up to 40 more times, until the expected broken passage is chosen.
        for (int i = 0; i < 40 && !broken.brokenFragment.brokenPassage.passage.startsWith("Last Saturday Juma"); i++) {
            broken = open(main, R.id.nav_broken, ActivityBroken.class);
        }
        assertTrue(broken.brokenFragment.brokenPassage.passage.startsWith("Last Saturday Juma"));
        answer(List.of(broken.brokenFragment.scoreSheet.rows), 15);
        shadowOf(broken).clickMenuItem(R.id.submit);
        assertEquals("Score: 15/15", text(broken, R.id.txtScore));
    }

    // A downloaded broken passage of another subject is skipped, and the one after it is still saved
    @Test
    public void aBrokenPassageOfAnotherSubjectLeavesTheNextSaved() throws Exception {
        // The session is built on a main screen only to reach its responder and its GarvaTix2
        // database.
        ContestSession session = new ContestSession(Robolectric.buildActivity(MainActivityy.class).setup().get());
        // Fifteen identical gaps, each with one right and three wrong choices, to match the 15
        // rows a broken passage is scored on.
        String gaps = "<choice><right>went</right><wrong>go</wrong><wrong>goes</wrong><wrong>going</wrong></choice>".repeat(15);
        JSONArray entries = new JSONArray();
        for (String subject : new String[]{"French", "English"}) {
            // Ids come from the entries already added, so French gets 8 and English gets 9.
            entries.put(new JSONObject().put("id", 8 + entries.length()).put("level", 1).put("subject", subject)
                    .put("json", "<broken><passage>Juma (1) ____ home.</passage><choices>" + gaps + "</choices></broken>"));
        }
        // run() is called directly rather than start(), so parsing finishes on the test thread
        // before the query.
        new JsonParseThread(session.responder, entries.toString(), 0).run();
        // A maximum brokenId of 9 shows that the English entry, which follows the French one, was
        // stored.
        assertEquals(9, DatabaseUtils.longForQuery(session.database.readerDb, "SELECT MAX(brokenId) FROM brokenTable", null));
    }

    // A full paper recreated (as on a rotation) holds each of its four sections once, and its submit scores the ones shown
    @Test
    public void aRecreatedFullPaperHoldsEachSectionOnce() {
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class).setup().get();
        // open is used only to obtain the intent the drawer starts for the full paper.
        Intent intent = open(main, R.id.nav_full_paper, ActivityFullLanguagePaper.class).getIntent();
        // recreate() after setup() rebuilds the activity as a rotation would, including any
        // fragments the manager restores.
        ActivityFullLanguagePaper paper = Robolectric.buildActivity(ActivityFullLanguagePaper.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly four fragments after recreation means no section was added twice.
        assertEquals(4, paper.getSupportFragmentManager().getFragments().size());
        answer(rows(paper.grammarFragment.quizView.getQuestionViews()), 2);
        shadowOf(paper).clickMenuItem(R.id.submit);
        // The score text doubles as the assertion message, so a failure prints what was shown. "2.
        // 2/6" is the grammar section's result line.
        assertTrue(text(paper, R.id.txtScore), text(paper, R.id.txtScore).contains("2. 2/6"));
    }
}
