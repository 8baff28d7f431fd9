/*
 * Starts the contest sync for the current student: it asks the server for invites newer than the
 * largest stored contest id and, if there are unsent attempts, uploads their scores. The two flags
 * record which replies are still pending. Each request clears its flag before sending, and
 * ContestResponseHandler sets it again and calls tryFinish, which reaches the listener only when
 * both are set. Everything runs from the constructor, so each new instance is one sync run.
 */
package app.sync;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.garvatix.Attempt;
import app.garvatix.ContestDatabase;
import app.garvatix.StudentDatabase;
import app.settings.RemoteConfigHelper;
import app.listeners.SyncCallback;
import app.prefs.LoginPreferences;
import models.Student;
import text.StringFormat;

import kotlin.jvm.internal.Intrinsics;

public final class ContestService {
    public final Context context;

    public final SyncCallback listener;

    /**
     * Stays null when the database has no current student, and then no request is sent.
     */
    public Student student;
    /**
     * Both flags start true so that a run with nothing to send can finish at once.
     */
    public boolean scoresSynced;
    public boolean invitesSynced;


    public ContestService(StudentDatabase studentDatabase, ContestDatabase contestDatabase, Context context, SyncCallback syncListener) {

        Intrinsics.checkNotNullParameter(context, "context");
        this.scoresSynced = true;
        this.invitesSynced = true;
        this.context = context;
        this.listener = syncListener;
        System.out.println("Starting contest service");
        System.out.println("ContestsConnectService");
        Student currentStudent = studentDatabase.getCurrentStudent();
        if (currentStudent != null) {
            this.student = currentStudent;
        }

        if (this.student == null) {
            System.out.println("Current student is null");
        } else if (this.student.id < 1L) {
            System.out.println("There is no student Id");
        } else {
            // do the two calls needed to sync data with server
            HashMap params = new HashMap();
            Intrinsics.checkNotNull(this.student);
            // Builds SELECT MAX(contest id) AS alias FROM the scores table; the cursor below reads
            // the result back by that alias name.
            StringBuilder maxQuery = (new StringBuilder()).append("SELECT MAX(").append(contestDatabase.contestIdColumn).append(") AS  ");
            String biggestColumn = contestDatabase.biggestColumn;
            maxQuery = maxQuery.append(biggestColumn).append(" FROM ");
            String table = contestDatabase.studentScoresTable;
            String query = StringFormat.join(maxQuery, table, " ");
            SQLiteDatabase database = contestDatabase.readDatabase;
            Intrinsics.checkNotNull(database);

            Cursor cursor = database.rawQuery(query, null);
            long latestInviteId;
            if (cursor.moveToFirst()) {
                latestInviteId = cursor.getLong(cursor.getColumnIndex(biggestColumn));
            } else {
                // With no row, the server receives -1 as the latest invite id.
                latestInviteId = -1L;
            }

            cursor.close();
            params.put("latestInviteId", String.valueOf(latestInviteId));
            Student student = this.student;
            Intrinsics.checkNotNull(student);

            params.put("studentId", String.valueOf(student.id));
            ApiRequest invitesRequest = new ApiRequest("https://backend.example/contest/getall/after/id", params, context);
            // Cleared before the request goes out, so tryFinish cannot reach the listener while
            // the invites reply is pending.
            this.invitesSynced = false;
            ResponseHandler ref = new ContestResponseHandler(this, 0);
            invitesRequest.callback = ref;
            invitesRequest.send(0);

            // Send user stats
            if(contestDatabase.hasPendingAttempts()) {
                ArrayList<Attempt> attempts = new ArrayList<>();
                // Selects attempts that are finished but not yet on the server; the mode 1 handler
                // sets isOnline to 1 on these same rows once the upload succeeds.
                String selectQuery = StringFormat.concat("SELECT * FROM " , table , " WHERE  ") ;
                String attemptedColumn = contestDatabase.attemptedColumn;
                query = StringFormat.join(selectQuery, attemptedColumn, " = 1 AND isOnline = 0");
                SQLiteDatabase db = contestDatabase.readDatabase;
                Intrinsics.checkNotNull(db);

                Cursor attemptCursor = db.rawQuery(query, null);
                if (attemptCursor.moveToFirst()) {
                    do {
                        attempts.add(contestDatabase.readAttempt(attemptCursor));
                    } while (attemptCursor.moveToNext());
                }

                attemptCursor.close();
                try {
                    JSONArray array = new JSONArray();

                    // Each attempt becomes an object with contestId, score and studentId; an empty
                    // result still sends an empty array.
                    for (Attempt attempt: attempts) {
                        JSONObject attemptJson = new JSONObject();
                        attemptJson.put("contestId", attempt.contestId);
                        attemptJson.put("score", attempt.score);
                        attemptJson.put("studentId", attempt.studentId);
                        array.put(attemptJson);
                    }

                    JSONObject payload = new JSONObject();
                    LoginPreferences.versionInfo.getClass();
                    payload.put("parentId", RemoteConfigHelper.getCacheInstance(context).parentId());
                    payload.put("attempts", array);
                    ApiRequest scoresRequest = new ApiRequest("https://backend.example/contest/savescores", payload, context);
                    this.scoresSynced = false;
                    ResponseHandler scoresHandler = new ContestResponseHandler(this, 1);
                    scoresRequest.callback = scoresHandler;
                    scoresRequest.send(2);
                } catch (JSONException e) {
                    // The JSONException is rethrown unchecked so the constructor needs no throws
                    // clause; it leaves the constructor before the closing tryFinish.
                    throw sneakyThrow(e);
                }
            } else {
                this.scoresSynced = true;
                this.tryFinish();
            }


        }
        // With no student there is nothing to sync, and both flags are still set
        this.tryFinish();
    }

    /**
     * Called after each part finishes; only a call that finds both flags set reaches the listener.
     */
    public final void tryFinish() {
        if (this.scoresSynced && this.invitesSynced) {
            this.listener.done();
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
