/*
 * A worker thread whose job is fixed by the constructor that built it; the same four fields hold
 * different things for each job. For ranks, run numbers each row of one score query and appends
 * the rows to a list owned by the caller, then sends empty message 1 to the caller's handler. For
 * a request, run URL-encodes a form body with the item, the session's student id and a stamp,
 * posts it, and sends the trimmed reply to the session's responder.
 */
package app.score;

import android.database.Cursor;
import android.os.Message;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.callbacks.MessageHandler;
import app.garvatix.ScoreDatabase;
import app.sync.ContestSession;
import validation.RandomUtil;

/** @noinspection ALL*/
// Kind 0 reads the ranks of one score period into a list; kind 1 posts a request and passes the reply to the session.
public final class ScoreLoaderThread extends Thread {
    /**
     * Set only by the constructors: 0 for the rank constructor, 1 for the request constructor.
     */
    public final int kind;

    /**
     * For kind 0, index is the period (0 to 2), source the ScoreDatabase, extra the MessageHandler
     * and payload the rank list. For kind 1, index is the request code, source the item, extra the
     * stamp and payload the ContestSession.
     */
    public final int index;
    public final Object source;
    public final Object extra;
    public final Object payload;
    /**
     * The database may be null; run then leaves the list unchanged and still signals the handler.
     */
    public ScoreLoaderThread(int period, ScoreDatabase scoreDatabase, MessageHandler handler, ArrayList rankList) {
        index = period;
        source = scoreDatabase;
        extra = handler;
        payload = rankList;
        kind = 0;
    }

    public final void run() {
        Object src = source;
        int position;
        Object scoreDatabase;
        Object ranks;
        Object rankList;
        Object rank;
        switch (kind){
            case 1:
                super.run();
                try {
                    // For item "a b", student id 42 and stamp "x&y", the body is
                    // "item=a+b&myid=42&last=x%26y". A null item or stamp makes URLEncoder throw
                    // NullPointerException.
                    String postData = URLEncoder.encode("item", "UTF-8") + "=" + URLEncoder.encode((String) src, "UTF-8") + "&" + URLEncoder.encode("myid", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(((ContestSession) payload).studentId), "UTF-8") + "&" + URLEncoder.encode("last", "UTF-8") + "=" + URLEncoder.encode((String) extra, "UTF-8");
                    Object data  = RandomUtil.postRequest(postData).trim();
                    Message message = new Message();
                    message.obj = data;
                    // The reply travels in obj, and the request code is carried alongside it in
                    // arg1.
                    message.arg1 = index;
                    ContestSession session = (ContestSession)payload;
                    session.responder.sendMessage(message);
                    return;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // position starts at 0 and is raised before each row, so rows are numbered 1, 2, 3
                // in score order. Equal scores still get distinct positions, in cursor order.
                position = 0;
        switch (index) {
            // Period 1 keeps only rows whose time_fetched falls on the current date. SQLite's
            // DATE() with no argument gives today's date in UTC.
            case 0:
                scoreDatabase = (ScoreDatabase) src;
                if (scoreDatabase != null) {
                    ranks = new ArrayList();
                    rankList = ((ScoreDatabase) scoreDatabase).getReader().rawQuery("SELECT * FROM score_table WHERE score_period = 1 AND DATE(time_fetched) = DATE()  ORDER BY score DESC", null);
                    if (((Cursor) rankList).moveToFirst()) {
                        do {
                            position++;
                            rank = ((ScoreDatabase) scoreDatabase).cursorToScore((Cursor) rankList, position);
                            ((ArrayList) ranks).add(rank);
                        } while (((Cursor) rankList).moveToNext());
                    }
                    ((ArrayList) payload).addAll((ArrayList) ranks);
                }
                break;
            // Period 2 reads every row, with no date filter.
            case 1:
                scoreDatabase = (ScoreDatabase) src;
                if (scoreDatabase != null) {
                    ranks = new ArrayList();
                    rankList = ((ScoreDatabase) scoreDatabase).getReader().rawQuery("SELECT * FROM score_table WHERE score_period = 2 ORDER BY score DESC", null);
                    if (((Cursor) rankList).moveToFirst()) {
                        do {
                            position++;
                            rank = ((ScoreDatabase) scoreDatabase).cursorToScore((Cursor) rankList, position);
                            ((ArrayList) ranks).add(rank);
                        }
                        while (((Cursor) rankList).moveToNext());
                    }
                    ((ArrayList) payload).addAll((ArrayList) ranks);
                }
                break;
            // Period 999 also reads every row, with no date filter.
            case 2:
                scoreDatabase = (ScoreDatabase) src;
                if (scoreDatabase != null) {
                    ranks = new ArrayList();
                    rankList = ((ScoreDatabase) scoreDatabase).getReader().rawQuery("SELECT * FROM score_table WHERE score_period = 999 ORDER BY score DESC", null);
                    if (((Cursor) rankList).moveToFirst()) {
                        do {
                            position++;
                            rank = ((ScoreDatabase) scoreDatabase).cursorToScore((Cursor) rankList, position);
                            ((ArrayList) ranks).add(rank);
                        }
                        while (((Cursor) rankList).moveToNext());
                    }
                    ((ArrayList) payload).addAll((ArrayList) ranks);
                }
                break;
        }
        ((MessageHandler) extra).sendEmptyMessage(1);
        }

    }

    /**
     * Builds a kind-1 request. The reply goes to the session's responder, and the request code
     * travels with it.
     */
    public ScoreLoaderThread(ContestSession localContestSession, String item, String stamp, int requestCode) {
        index = requestCode;
        source = item;
        payload = localContestSession;
        extra= stamp;
        kind = 1;
    }
}
