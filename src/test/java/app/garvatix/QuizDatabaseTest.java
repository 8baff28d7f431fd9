/*
 * Checks that a quiz saved in QuizDatabase, together with one question_table row per answered
 * question, is read back both by loadQuizzes for the recent-quizzes list and by LoadQuizSuspend
 * for the review. question() builds questions with three choices, of which only the first
 * (id*10+1) is correct. The test stores one quiz for student 4 and one for student 5 and makes 4
 * the current student. It expects the list to hold only student 4's quiz, scored at 50 percent,
 * and the review to mark the chosen choice of each question and keep its stored choice order.
 */
package app.garvatix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;

import models.Choice;
import models.Question;
import models.QuizResult;
import models.QuizResult2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quiz2.LoadQuizSuspend;
import quiz2.QuizView;

@RunWith(RobolectricTestRunner.class)
public class QuizDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabases() throws ReflectiveOperationException {
        TestDatabases.reset();
    }

    private static Question question(long id) {
        Question question = new Question();
        question.id = id;
        question.text = "Question " + id;
        question.levelId = 2;
        question.topicId = 1;
        question.updatedAt = "2024-01-01 00:00:00";
        // Question 11 gets choices 111 (correct), 112 and 113.
        for (long c = 1; c <= 3; c++) {
            Choice choice = new Choice();
            choice.id = id * 10 + c;
            choice.questionId = id;
            choice.text = "Choice " + choice.id;
            choice.isCorrect = c == 1;
            question.addChoice(choice);
        }
        return question;
    }

    // ActivityQuiz saves a finished quiz and a row per answered question; the review and the list
    // of recent quizzes read them back
    @Test
    public void aSavedQuizIsReadBackWithItsAnswers() {
        GarvaTix.getInstance(context).saveQuestion(question(11));
        GarvaTix.getInstance(context).saveQuestion(question(12));
        // Current student 4 matches the first insertQuiz call, and the quiz saved for student 5 is
        // expected to be absent from the recent list.
        context.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE).edit().putLong("current_student", 4L).commit();
        QuizDatabase store = QuizDatabase.getInstance(context);
        // The returned id links the question rows below to this quiz.
        long quizInId = store.insertQuiz(4L, 1L, 1, 1, 2, new Date(0L), new Date());
        store.insertQuiz(5L, 1L, 1, 2, 2, new Date(0L), new Date());
        // Each row holds the question id, the chosen choice and whether it was correct. Question
        // 11 was answered with 111 (right) and question 12 with 123 (wrong), giving 1 of 2, that
        // is 50 percent.
        long[][] answers = {{11, 111, 1}, {12, 123, 0}};
        for (long[] answer : answers) {
            ContentValues values = new ContentValues();
            values.put("quizInId", quizInId);
            values.put("questionId", answer[0]);
            values.put("gotCorrect", answer[2]);
            values.put(store.SELECTED_CHOICE_COLUMN, answer[1]);
            // The stored order puts the third choice first: "113, 111, 112" for question 11.
            values.put(store.CHOICES_ORDER_COLUMN, (answer[0] * 10 + 3) + ", " + (answer[0] * 10 + 1) + ", " + (answer[0] * 10 + 2));
            store.writer.insert("question_table", null, values);
        }

        ArrayList<QuizResult2> recent = store.loadQuizzes();
        assertEquals(1, recent.size());
        assertEquals(quizInId, recent.get(0).quizInId);
        assertEquals(50, recent.get(0).percent);
        assertEquals(1L, recent.get(0).subjectId);

        QuizView view = new QuizView(Robolectric.buildActivity(Activity.class).get());
        // Calling invokeSuspend directly runs the loading body on this thread and returns the
        // QuizResult.
        QuizResult review = (QuizResult) new LoadQuizSuspend(view, quizInId, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(Long.valueOf(1L), review.subjectId);
        assertEquals(1, review.score);
        assertEquals(2, review.questions.size());
        String picked = "";
        for (Object item : review.questions) {
            Question question = (Question) item;
            for (Choice choice : question.getChoices()) {
                // Only a checked choice adds text, together with its question's stored order
                // string.
                picked += choice.checked ? question.id + ">" + choice.id + " (" + question.selectedOrder + ") " : "";
            }
        }
        assertEquals("11>111 (113, 111, 112) 12>123 (123, 121, 122) ", picked);
    }
}
