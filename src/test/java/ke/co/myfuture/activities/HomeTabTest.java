/*
 * Robolectric tests drive the main screen's home tab at a 320×470 dp size against a server started
 * for each test and stopped after it. Setup resets singletons, saves a parent, syncs the catalogue
 * until its callback fires and then inserts a current student. Helpers find views by text prefix,
 * walk the Compose semantics tree to tap list entries by label, wait for a started activity of a
 * given class and build ActivityQuiz from that intent once its questions appear. takeQuiz chains
 * these into a five-question Mathematics quiz that the scoring test and the Revisit test both
 * start from.
 */
package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.garvatix.QuizDatabase;
import app.garvatix.GarvaTix;
import app.garvatix.StudentDatabase;
import app.listeners.SyncCallback;
import app.prefs.SettingsPreferences;
import app.score.RecentQuizzesFragment;
import app.score.SoundGamesFragment;
import app.score.TestScreens;
import app.sync.QuestionSyncManager;

import java.util.ArrayList;
import java.util.List;

import ke.co.myfuture.R;

import models.Choice;
import models.Question;

import quiz2.ChoiceGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ServerTestSupport;
import server.StandInServer;

/** The home tab, a quiz and the Revisit tab, for a Class 7 student of 8-4-4 with the catalogue synced from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class HomeTabTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void studentAndCatalogue() throws Exception {
        // Started before the parent and catalogue setup, because the sync there must reach the
        // server before await gives up.
        server = ServerTestSupport.start();
        parentStudentAndCatalogue(context);
    }

    /** A parent, the catalogue synced to its end and a Class 7 student made the current one. */
    static void parentStudentAndCatalogue(Context context) throws Exception {
        // Runs before the parent is saved and the sync begins, so both work on freshly reset
        // singletons.
        EntryActivityTest.resetSingletons();
        EntryActivityTest.saveParent(context);
        // A one-element array lets the anonymous callback set a flag the enclosing method reads,
        // since a captured local boolean cannot be assigned.
        boolean[] synced = {false};
        // Constructing the manager is enough to start the sync. The instance is not kept, and
        // completion is seen only through done().
        new QuestionSyncManager(GarvaTix.getInstance(context), context, new SyncCallback() {
            public void done() {
                synced[0] = true;
            }
        }, true);
        // Blocks until done() has run, so the student below is added only once the catalogue is in
        // place.
        await("catalogue synced", () -> synced[0]);
        MainActivityyTest.currentStudent(context);
    }

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    /** The first TextView under view whose text starts with text; with text null, the first ComposeView. */
    private static View view(View root, String text) {
        // Searches the views in the order TestScreens.views returns them. Null text picks the
        // first ComposeView, and otherwise a TextView whose text starts with the prefix. It
        // returns null when nothing matches, which callers use in await conditions to mean "not
        // shown yet".
        return TestScreens.views(root).stream().filter(view -> text == null ? view instanceof ComposeView
                : view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)).findFirst().orElse(null);
    }

    /** The Compose texts under the node in order, with the node holding each. */
    private static void texts(SemanticsNode node, List<String> texts, List<SemanticsNode> nodes) {
        // Only nodes carrying a Text property are recorded, and just the first entry of that list
        // is taken. The recursion visits a node before its children, which yields the
        // subject-then-topics order asserted later.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            texts.add(node.getConfig().get(SemanticsProperties.INSTANCE.getText()).get(0).getText());
            nodes.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            texts(child, texts, nodes);
        }
    }

    /** Taps a subject or topic of the home tab's list and returns the list's texts. */
    private static List<String> tap(MainActivityy main, String text) {
        // Assumes the home tab is the first fragment the manager holds.
        View page = ((SoundGamesFragment) main.getSupportFragmentManager().getFragments().get(0)).getView();
        List<String> texts = new ArrayList<>();
        List<SemanticsNode> nodes = new ArrayList<>();
        // The ComposeView's first child is cast to ViewRootForTest to reach its semantics owner,
        // and the whole tree from the root is flattened into texts and nodes.
        texts(((ViewRootForTest) ((ComposeView) view(page, null)).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), texts, nodes);
        // indexOf matches the exact label and takes its first occurrence. A missing label gives
        // -1, so get throws and the test fails here. The node's onClick action is invoked
        // directly, without a touch event.
        nodes.get(texts.indexOf(text)).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        return texts;
    }

    /** A Mathematics quiz of five questions from the home tab, submitted with three right, one wrong and one left. */
    private ActivityQuiz takeQuiz() throws Exception {
        // commit() writes synchronously, so the main screen built next already reads 5 as the quiz
        // length.
        new SettingsPreferences(context).prefs.edit().putInt("number_of_questions", 5).commit();
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class).setup().get();
        // Tapping the subject brings up a dialog whose start button is clicked next.
        tap(main, "Mathematics");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStart).performClick();
        ActivityQuiz quiz = quiz(started(main, ActivityQuiz.class));
        // Only questions 0 to 3 are touched, so the fifth is left unanswered.
        for (int i = 0; i < 4; i++) {
            ChoiceGroup choices = quiz.getQuizView().getQuestionViews().get(i).choiceGroup;
            for (int j = 0; j < choices.choices.size(); j++) {
                // The relational operator binds tighter than ==, so this reads isCorrect == (i <
                // 3). Questions 0–2 get their right choice and question 3 a wrong one. With no
                // break, every matching radio button is clicked in turn, and the last click
                // stands.
                if (((Choice) choices.choices.get(j)).isCorrect == i < 3) {
                    choices.radioButtons[j].performClick();
                }
            }
        }
        quiz.findViewById(R.id.submitButton).performClick();
        return quiz;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls the activity's started intents and consumes each one it reads, so intents for other
     * screens are dropped on the way.
     */
    private static Intent started(android.app.Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] found = {null};
        await(screen.getSimpleName() + " started", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The ternary keeps an earlier match, so a later non-matching intent cannot clear
            // found[0].
            found[0] = next != null && new ComponentName(activity, screen).equals(next.getComponent()) ? next : found[0];
            return found[0] != null;
        });
        return found[0];
    }

    private static ActivityQuiz quiz(Intent intent) throws InterruptedException {
        ActivityQuiz quiz = Robolectric.buildActivity(ActivityQuiz.class, intent).setup().get();
        // setup() alone does not guarantee the quiz view, so this waits until getQuizView()
        // returns non-null.
        await("questions shown", () -> quiz.getQuizView() != null);
        return quiz;
    }

    // At phone size the page scrolls: the level, the subjects with their topics, then the sound-game tiles, which open
    // their game; a topic with too few questions downloads its subject's questions, then its quiz opens on its subtopics'
    @Test
    public void aTopicTapDownloadsItsQuestionsAndStartsItsQuiz() throws Exception {
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class).setup().get();
        // The fragment's root view is cast to ScrollView, as the page scrolls at this size.
        ScrollView page = (ScrollView) ((SoundGamesFragment) main.getSupportFragmentManager().getFragments().get(0)).getView();
        assertTrue(view(page, "Class 7 questions") != null);
        // The Spelling tile is found before scrolling. Scrolling to y 10000 is clamped to the
        // page's maximum, after which the tile must have a visible rectangle.
        View spelling = view(page, "Spelling");
        page.scrollTo(0, 10000);
        assertTrue(spelling.getGlobalVisibleRect(new Rect()));
        // The dialog showing before the click is remembered, so the game dialog can be told apart
        // from it.
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((View) spelling.getParent()).performClick();
        Dialog game = ShadowDialog.getLatestDialog();
        assertTrue(game != prompt && game.isShowing());
        game.dismiss();

        // Each subject is followed by its topics, in the depth-first order that texts() collects
        // them.
        assertEquals("[Mathematics, Whole Numbers, Fractions, English, Comprehension, Tenses, Kiswahili, Ufahamu, Sarufi, Science, Plants, The Human Body]",
                tap(main, "Fractions").toString());
        Intent intent = started(main, ActivityQuiz.class);
        // Tapping Fractions starts ActivityQuiz with topic_id 2.
        assertEquals(2, intent.getLongExtra("topic_id", 0));
        ActivityQuiz quiz = quiz(intent);
        assertEquals(6, quiz.getQuizView().getQuestions().size());
        for (Question question : quiz.getQuizView().getQuestions()) {
            // Each of the six questions has topic parent 2, so all come from the subtopics of
            // topic 2.
            assertEquals(2, question.topic.parent);
        }
    }

    // A subject quiz answered partly right: its score, the student's points, the quiz saved with the answers given
    @Test
    public void aSubjectQuizIsScoredAndSaved() throws Exception {
        ActivityQuiz quiz = takeQuiz();
        // Three right out of five gives "3/5" and 3 × 100 / 5 = 60%. The two trailing spaces are
        // part of the shown text.
        assertEquals("3/5", text(quiz, R.id.txtScore));
        assertEquals("60%  ", text(quiz, R.id.txtPercent));
        // One point per right answer here: three right adds 3 to the unsynced score.
        assertEquals(3, StudentDatabase.getInstance(context).getCurrentStudent().scoreUnsynced);
        SQLiteDatabase saved = QuizDatabase.getInstance(context).getReader();
        // One quiz row holds subject 1, score 3 and overall 5.
        assertEquals("1 3 5", DatabaseUtils.stringForQuery(saved, "SELECT subject_id || ' ' || quizScore || ' ' || quizOverall FROM quiz_database", null));
        // Four question rows are stored with three of them correct, so the unanswered fifth
        // question has no row.
        assertEquals("4 3", DatabaseUtils.stringForQuery(saved, "SELECT COUNT(*) || ' ' || SUM(gotCorrect) FROM question_table", null));
    }

    // The Revisit tab lists the quiz; its review has the quiz's title and score; clear empties the list
    @Test
    public void theRevisitTabReviewsAndClearsSavedQuizzes() throws Exception {
        takeQuiz();
        // Tab extra 4 is the fifth, zero-based tab, which MainActivityyTest shows to be
        // RecentQuizzesFragment.
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class, new Intent().putExtra("tab", 4)).setup().get();
        // The fragment is found by type rather than by index, since all tab fragments are in the
        // manager.
        View revisit = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RecentQuizzesFragment).findFirst().get().getView();
        // The list fills after setup, so the row is awaited before it is read.
        await("quiz listed", () -> view(revisit, "Mathematics") != null);
        assertTrue(((TextView) view(revisit, "Mathematics")).getText().toString().endsWith("Score: 3/5 (60%)"));
        view(revisit, "Mathematics").performClick();
        ActivityQuiz review = quiz(started(main, ActivityQuiz.class));
        assertEquals("Mathematics Quiz", review.getSupportActionBar().getTitle());
        assertEquals("3/5", text(review, R.id.txtScore));
        assertEquals("60%  ", text(review, R.id.txtPercent));

        // Clearing asks for confirmation, and its positive button is clicked next.
        revisit.findViewById(R.id.clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is awaited until it shows its empty text.
        await("list cleared", () -> view(revisit, "No quizzes yet.") != null);
    }
}
