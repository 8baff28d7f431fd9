/*
 * Exercises ContestDatabase against a fresh Robolectric database. Each test inserts contests built
 * by contest(), records scores with saveScore and reads the contest back with getContest. scores()
 * flattens the attempts into one string, so a single assertion checks both their content and their
 * order. The second test covers the creator, who has no invitee row, and expects each contest to
 * keep only the creator's score saved for it.
 */
package app.garvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import models.Question;
import models.Student;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContestDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabases() throws ReflectiveOperationException {
        // The singletons must be cleared before any getInstance call here, or the database would
        // stay bound to an earlier test's data directory.
        TestDatabases.reset();
    }

    // A contest as ContestParser gives it: the creator is not among the invitees
    private static Contest contest(long id, long... inviteeIds) {
        Contest contest = new Contest();
        contest.id = id;
        contest.subjectId = 1;
        contest.levelId = 2;
        contest.creator = "CHEGE KAMAU";
        contest.creatorId = 55;
        contest.dateCreated = "2024-03-05 14:07:09";
        // The group id is derived from the contest id: contest 7 gets 3007, which the first test
        // reads back.
        contest.groupId = 3000 + id;
        contest.count = inviteeIds.length;
        contest.invitees = new java.util.ArrayList<>();
        for (long inviteeId : inviteeIds) {
            Student invitee = new Student();
            invitee.id = inviteeId;
            contest.invitees.add(invitee);
        }
        Question question = new Question();
        question.id = 11;
        question.text = "Question 11";
        question.updatedAt = "2024-01-01 00:00:00";
        // The first test also saves this question through GarvaTix before inserting the contest,
        // and expects its text to come back with the contest.
        contest.questions.add(question);
        return contest;
    }

    private static String scores(Contest contest) {
        String scores = "";
        for (Attempt attempt : contest.attempts) {
            // Each attempt adds a trailing space, so every expected string ends with one.
            scores += attempt.studentId + ":" + attempt.score + "(quiz " + attempt.quizId + ") ";
        }
        return scores;
    }

    @Test
    public void aContestIsReadWithItsInviteesQuestionsAndScores() {
        ContestDatabase database = ContestDatabase.getInstance(context);
        GarvaTix.getInstance(context).saveQuestion(contest(7).questions.get(0));
        database.insertContest(contest(7, 77, 88));
        // No score has been saved yet, so nothing is pending.
        assertFalse(database.hasPendingAttempts());

        // ActivityQuiz: saveScore(contest, local quiz id, score, student's server id)
        database.saveScore(7, 41, 5, 77);
        database.saveScore(7, 42, 8, 88);
        assertTrue(database.hasPendingAttempts());

        Contest read = database.getContest(7);
        assertEquals("CHEGE KAMAU", read.creator);
        assertEquals(3007L, read.groupId);
        assertEquals(2, read.invitees.size());
        assertEquals(77L, read.invitees.get(0).id);
        assertEquals("Question 11", read.questions.get(0).text);
        // The score saved second (student 88) is expected before the one saved first (student 77).
        assertEquals("88:8(quiz 42) 77:5(quiz 41) ", scores(read));
    }

    // The creator takes each contest too, with no invite row of their own
    @Test
    public void theCreatorsScoresAreKeptOnEveryContest() {
        ContestDatabase database = ContestDatabase.getInstance(context);
        database.insertContest(contest(7, 77));
        database.insertContest(contest(8, 77));
        // 55 is contest()'s creatorId. Both contests also share invitee 77, yet each is expected
        // to list only the creator score saved for it.
        database.saveScore(7, 41, 5, 55);
        database.saveScore(8, 43, 6, 55);
        assertEquals("55:5(quiz 41) ", scores(database.getContest(7)));
        assertEquals("55:6(quiz 43) ", scores(database.getContest(8)));
    }
}
