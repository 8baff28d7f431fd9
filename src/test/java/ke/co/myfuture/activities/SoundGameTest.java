/*
 * Tests the sound games shown on MainActivityy's home tab and the quiz pieces behind them. main()
 * resets the singletons, saves a parent and a current student, and returns the launched
 * controller, so a test can also destroy the activity. answer() waits for a fresh ChoiceGroup in
 * the game dialog, ticks a right or wrong choice and presses Mark; the tests then read the score,
 * points and question labels. Other tests cover MathQuestion.division's choices, a DictationQuiz
 * made without speech, and the speech engine's shutdown when the activity is destroyed.
 */
package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.garvatix.StudentDatabase;
import app.score.SoundGamesFragment;
import app.score.TestScreens;

import db.DictationQuiz;
import db.MathQuestion;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ke.co.myfuture.R;

import models.Choice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import quiz2.ChoiceGroup;

@RunWith(RobolectricTestRunner.class)
public class SoundGameTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The main screen for a Class 7 student. */
    private ActivityController<MainActivityy> main() throws Exception {
        EntryActivityTest.resetSingletons();
        EntryActivityTest.saveParent(context);
        MainActivityyTest.currentStudent(context);
        // The controller is returned rather than the activity, so
        // theSpeechEngineGoesWithTheHomeTab can call destroy().
        return Robolectric.buildActivity(MainActivityy.class).setup();
    }

    private static View tile(View view, String name) {
        // The click goes to the parent of the view that shows the name, which is the tile itself.
        return (View) TestScreens.showing(view, name).getParent();
    }

    private static String text(Dialog game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** Waits for the game's next question and ticks its right choice or a wrong one, then marks it. */
    private static ChoiceGroup answer(Dialog game, ChoiceGroup last, boolean right) throws InterruptedException {
        FrameLayout options = game.findViewById(R.id.radioGroup);
        // A new question is a different ChoiceGroup object as the only child; comparing references
        // with the last one keeps the helper from answering the same question twice.
        await("a question", () -> options.getChildCount() == 1 && options.getChildAt(0) != last);
        ChoiceGroup question = (ChoiceGroup) options.getChildAt(0);
        // The first choice whose isCorrect equals right is clicked; if no choice matches, nothing
        // is ticked before Mark.
        for (int i = 0; i < question.choices.size(); i++) {
            if (((Choice) question.choices.get(i)).isCorrect == right) {
                question.radioButtons[i].performClick();
                break;
            }
        }
        game.findViewById(R.id.btnMark).performClick();
        return question;
    }

    // Capital cities from its home-tab tile: a right answer, then a wrong one at a new question's score, every
    // country once before any comes again
    @Test
    public void aSoundGameIsScoredAndAddsPoints() throws Exception {
        // The first fragment on the home tab holds the game tiles.
        MainActivityy main = main().get();
        tile(main.getSupportFragmentManager().getFragments().get(0).getView(), "Capital Cities").performClick();
        Dialog game = ShadowDialog.getLatestDialog();

        ChoiceGroup question = answer(game, null, true);
        // One right out of one gives 1/1 and 100%, worth 2 points.
        assertEquals("Score: 1/1, 100%", text(game, R.id.txtScore));
        assertEquals("Points: 2", text(game, R.id.txtPoints));
        Set<String> asked = new HashSet<>();
        asked.add(text(game, R.id.txtQuestion));
        // Pressing Mark again after marking moves to the next question; the score shows 1/2 as
        // soon as that question appears, before it is answered.
        game.findViewById(R.id.btnMark).performClick();
        FrameLayout options = game.findViewById(R.id.radioGroup);
        ChoiceGroup first = question;
        await("the next question", () -> options.getChildAt(0) != first);
        assertEquals("Score: 1/2, 50%", text(game, R.id.txtScore));
        // A wrong answer leaves the score at 1/2 and 50% and the points at 2.
        question = answer(game, question, false);
        assertEquals("Score: 1/2, 50%", text(game, R.id.txtScore));
        assertEquals("Points: 2", text(game, R.id.txtPoints));
        // The 2 earned points are held on the current student as not yet synced.
        assertEquals(2, StudentDatabase.getInstance(context).getCurrentStudent().scoreUnsynced);

        // Twenty more questions (i from 2 to 21), each label recorded before moving on; with the
        // last one, 22 questions have been shown in all.
        for (int i = 2; i < 22; i++) {
            asked.add(text(game, R.id.txtQuestion));
            game.findViewById(R.id.btnMark).performClick();
            question = answer(game, question, false);
        }
        asked.add(text(game, R.id.txtQuestion));
        // Twenty-two distinct labels mean no country came up twice within those 22 questions.
        assertEquals(22, asked.size());
        ((AlertDialog) game).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    // The Maths game's divisions, whose drawn choices often collide near zero, each come with four different choices
    @Test
    public void aDivisionHasFourDifferentChoices() {
        // Three hundred random divisions; the set of the answer and the three choices must have
        // four members, and the expression is the failure message.
        for (int n = 0; n < 300; n++) {
            MathQuestion question = new MathQuestion();
            question.division();
            assertEquals(question.expression, 4, new HashSet<>(List.of(question.answer, question.choices[0], question.choices[1], question.choices[2])).size());
        }
    }

    // A game made without a speech engine still shows its questions and scores an answer
    @Test
    public void aGameWithoutSpeechIsScored() throws Exception {
        MainActivityy main = main().get();
        // A null speech engine; show() returns the dialog, so the helpers can work on it.
        Dialog game = new DictationQuiz(main, 1, null).show();

        answer(game, null, true);
        assertEquals("Score: 1/1, 100%", text(game, R.id.txtScore));
        ((AlertDialog) game).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal the negative button posted, so isShowing is read after the
        // dialog has closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isShowing());
    }

    // The home tab's speech engine is shut down with the tab's view
    @Test
    public void theSpeechEngineGoesWithTheHomeTab() throws Exception {
        ActivityController<MainActivityy> main = main();
        // The first fragment is the SoundGamesFragment that owns the engine.
        TextToSpeech speech = ((SoundGamesFragment) main.get().getSupportFragmentManager().getFragments().get(0)).getTts();
        // Destroying the activity also destroys the fragment's view, and the shadow then reports
        // whether shutdown() was called.
        main.destroy();
        assertTrue(shadowOf(speech).isShutdown());
    }
}
