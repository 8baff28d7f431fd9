package tasks;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import app.garvatix.Contest;
import app.garvatix.ContestDatabase;
import app.garvatix.GarvaTix;

import java.util.ArrayList;

import ke.co.myfuture.activities.ActivityQuiz;

import models.Question;

/**
 * Picks ActivityQuiz's questions: a contest's own questions; for a topic, random questions of that
 * topic and its subtopics; otherwise random questions of the subject at the level. It then sends
 * the quiz's handler (app.ui.MessageHandler type 3) arg1 123, which builds the QuizView.
 */
public final class CreateQuestionsTask implements Runnable {
    public final ActivityQuiz activity;
    public final Handler handler;

    public CreateQuestionsTask(ActivityQuiz activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ArrayList<Question> items = new ArrayList<>();
        GarvaTix garvaTix = activity.getNormalGarvaTix();
        if (activity.getContestId() > 0) {
            Contest contest = ContestDatabase.getInstance(activity).getContest(activity.getContestId());
            if (contest != null && contest.questions != null) {
                items.addAll(contest.questions);
            }
        } else if (activity.getTopicId() > 0) {
            Cursor cursor = garvaTix.getReader().rawQuery(
                    "SELECT * FROM question_table WHERE topic_id IN (SELECT topic_id FROM topic_table WHERE topic_id = ? OR parent = ?) ORDER BY RANDOM() LIMIT ?",
                    new String[]{String.valueOf(activity.getTopicId()), String.valueOf(activity.getTopicId()), String.valueOf(activity.getNumberOfQuestions())});
            while (cursor.moveToNext()) {
                items.add(garvaTix.readQuestion(cursor));
            }
            cursor.close();
        } else {
            items.addAll(garvaTix.getRandomQuestions(activity.getNumberOfQuestions(), activity.getSubjectId(), activity.getLevelId()));
        }
        activity.setItems(items);
        Message message = handler.obtainMessage();
        message.arg1 = 123;
        handler.sendMessage(message);
    }
}
