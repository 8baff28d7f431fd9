/*
 * Checks two ways questions are built with their choices. The grammar screen's list is loaded when
 * its fragment is attached. A tagged XML passage is turned into a Passage by TaggedHolder's
 * parseQuestions. Both tests read choice text, the correct flag and the checked flag.
 */
package app.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.core2.TaggedHolder;
import app.score.GrammarFragment;

import models.Choice;
import models.Passage;
import models.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentLoaderTest {

    // The grammar screen loads english.xml's items: each question gets its four choices, the
    // <right> one alone marked correct and none picked yet
    @Test
    public void grammarQuestionsCarryTheirRightAndWrongChoices() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(ke.co.myfuture.R.style.AppTheme);
        GrammarFragment fragment = new GrammarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the main looper's pending work before grammarList is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Collects the correct choice of each question in list order, each followed by "|". The
        // final assert then checks the first question's right answer.
        String rights = "";
        for (Object item : fragment.grammarList) {
            Question question = (Question) item;
            // The question text is the assertion message, so a failure names the question that
            // broke.
            assertEquals(question.text, 4, question.getChoices().size());
            int correct = 0;
            for (Choice choice : question.getChoices()) {
                assertFalse(choice.checked);
                if (choice.isCorrect) {
                    correct++;
                    rights += choice.text + "|";
                }
            }
            assertEquals(question.text, 1, correct);
        }
        assertTrue(rights, rights.startsWith("walks|"));
    }

    // A passage read by TaggedHolder's parse: its question carries the right choice, then the three wrong ones
    @Test
    public void aParsedPassageQuestionCarriesItsChoices() {
        Passage passage = new TaggedHolder(null, "<paper><comprehension>Juma ran home.</comprehension><questions><q><quest>Who ran?</quest>"
                + "<right>Juma</right><wrong>Amina</wrong><wrong>Otieno</wrong><wrong>Wanjiru</wrong></q></questions></paper>", 24).parseQuestions();
        String choices = "";
        for (Choice choice : ((Question) passage.questions.get(0)).getChoices()) {
            choices += choice.text + (choice.isCorrect ? "+ " : " ");
        }
        // Expects the right choice first, marked with "+", then the three wrong ones in the order
        // the XML gives them.
        assertEquals("Juma+ Amina Otieno Wanjiru ", choices);
    }
}
