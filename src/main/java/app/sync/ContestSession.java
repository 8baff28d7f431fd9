/*
 * Sets up the broken-passage download for the logged-in account when the main activity creates it.
 * It holds the context, id, database and message handler; the parse thread reaches this object
 * through the handler's target to save passages.
 */
package app.sync;

import android.content.Context;
import android.database.Cursor;

import app.garvatix.GarvaTix2;
import app.prefs.LoginPreferences;
import app.score.ScoreLoaderThread;
import ke.co.myfuture.activities.MainActivityy;
import app.ui.MessageHandler;

public final class ContestSession {
    public final Context context;
    public final long studentId;


    public final GarvaTix2 database;

    public boolean posted = false;
    public boolean fetched = false;

    public MessageHandler responder;

    public ContestSession(MainActivityy activity) {
        this.context = activity;
        this.studentId = new LoginPreferences(activity).parentId();
        this.database = new GarvaTix2(activity);
        this.responder = new MessageHandler(this,8);

        // Starts the download: the broken passages after the newest stored one; the responder
        // then asks for the passages until both are done
        Cursor newest = this.database.readerDb.rawQuery("SELECT MAX(brokenId) FROM brokenTable", null);
        // Sends 0 when the cursor has no row, so the server is asked for passages after id 0.
        String lastBrokenId = newest.moveToFirst() ? String.valueOf(newest.getInt(0)) : "0";
        newest.close();
        new ScoreLoaderThread(this, "getbrokens", lastBrokenId, 2).start();
    }
}
