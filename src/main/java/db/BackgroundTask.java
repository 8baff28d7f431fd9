/*
 * Runs one of three jobs on a worker thread, chosen by kind, and reports back by sending a Message
 * to the given handler. Kind 0 ticks a DictationQuiz countdown once a second, kind 1 loads recent
 * contests into a ContestFragment, and any other kind appends stored posts to a PostsFragment.
 * Results are written straight into the target's fields before the message is sent, so the
 * receiving side reads them after the signal arrives.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import app.garvatix.ContestDatabase;
import app.garvatix.PostStore;
import kotlin.jvm.internal.Intrinsics;
import app.score.ContestFragment;
import app.score.PostsFragment;
import text.StringFormat;

import java.util.ArrayList;

public final class BackgroundTask extends Thread {
    /**
     * 0 selects the countdown, 1 the contest load, and any other value the post load; target must
     * be of the matching type or the cast in run throws.
     */
    public final int kind;
    public final Handler handler;
    public final Object target;

    public BackgroundTask(Object target, Handler handler, int kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
    }

    public void run() {
        int type = kind;
        Handler handler = this.handler;
        Object target = this.target;

        switch (type) {
            case 0:
                DictationQuiz dictationQuiz = (DictationQuiz) target;
                Message message = new Message();
                try {
                    // Each pass sleeps one second, decrements timeLeft and sends arg1 1 as a tick.
                    // It then calls run again on the same thread until timeLeft reaches 0, when a
                    // second message with arg1 -3 signals time up. An answered quiz or an
                    // interrupt during the sleep ends the chain.
                    if (!dictationQuiz.answered) {
                        Thread.sleep(1000);
                        message.arg1 = 1;
                        dictationQuiz.timeLeft -= 1;
                        handler.sendMessage(message);
                        if (dictationQuiz.timeLeft > 0)
                            run();
                        else {
                            message = new Message();
                            message.arg1 = -3;
                            handler.sendMessage(message);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                ContestFragment contestFragment = (ContestFragment) target;
                // The list is replaced with an empty one first, so it holds no old contests while
                // the query runs.
                contestFragment.contestList = new ArrayList();
                ContestDatabase contestData = ContestDatabase.provider.getInstance(contestFragment.requireContext());

                ArrayList contests = new ArrayList();
                // The query puts the newest rows first by the date-created column and caps the
                // result at 30 rows.
                String query = StringFormat.finish(new StringBuilder("SELECT * FROM ").append(contestData.contestTable).append(" ORDER BY "), contestData.dateCreatedColumn, " DESC limit 30");
                SQLiteDatabase db = contestData.readDatabase;
                Intrinsics.checkNotNull(db);
                Cursor cursor = db.rawQuery(query, null);

                if (cursor.moveToFirst()) {
                    do {
                        contests.add(contestData.readContestWithoutQuestions(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();

                contestFragment.contestList = contests;
                handler.sendMessage(new Message());
                break;

            default:
                System.out.println("Posts from db");
                PostsFragment postsFragment = (PostsFragment) target;
                ArrayList entries = postsFragment.entries;
                PostStore postStore = postsFragment.questionReader;
                Intrinsics.checkNotNull(postStore);
                // Appends to whatever entries already holds; nothing here clears it first.
                entries.addAll(postStore.getAllPosts());
                System.out.println(StringFormat.concat("Posts count: ", postsFragment.entries.size()));
                handler.sendMessage(new Message());
                break;
        }
    }
}
