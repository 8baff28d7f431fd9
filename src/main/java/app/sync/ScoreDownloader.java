/*
 * Requests scores from the scores endpoint as soon as it is constructed. It sends the highest
 * student_id in student_table as latest_student_id, which stays -1 when the query returns no row,
 * and passes the reply to a ServerResponseHandler. The static saveScores writes each element of a
 * score array into score_table with one score period.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ServerResponseHandler;
import app.garvatix.ScoreDatabase;
import app.garvatix.StudentStore;
import app.listeners.SyncCallback;

public final class ScoreDownloader {
    public final ScoreDatabase scoreStore;
    public final SyncCallback listener;

    public ScoreDownloader(StudentStore dbHelper, ScoreDatabase scoreStore, Context context, SyncCallback listener) {
        this.scoreStore = scoreStore;
        this.listener = listener;
        SQLiteDatabase reader = dbHelper.reader;

        // The MAX value is read through the alias max, and that alias is the column name used
        // below.
        String sql = "SELECT MAX(student_id) max FROM student_table";
        long latest_student_id = -1;
        Cursor cursor = reader.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            String columnName = "max";
            latest_student_id = cursor.getLong(cursor.getColumnIndex(columnName));
            cursor.close();
        }

        JSONObject params = new JSONObject();
        String latestStudentKey = "latest_student_id";
        try {
            params.put(latestStudentKey, latest_student_id);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        String url = "https://questions-api.example/allscores/all?studentId=1";
        ApiRequest request = new ApiRequest(url, params, context);
        request.callback = new ServerResponseHandler(this, 7);
        request.send(0);
    }

    /**
     * Each element must have an integer score and a long studentId; a missing or mistyped key
     * throws a JSONException, which is rethrown unchecked, and rows inserted before it stay. For
     * example, [{score:80, studentId:12}] with scorePeriod 1 inserts one row (80, 12, 1).
     */
    public static final void saveScores(ScoreDownloader downloader, JSONArray scores, ScoreDatabase scoreDb, int scorePeriod) {
        try {
            int scoreArrLength = scores.length();
            for(int i = 0; i < scoreArrLength; ++i) {
                JSONObject score = scores.getJSONObject(i);
                int scoreData = score.getInt("score");
                long studentId = score.getLong("studentId");
                ContentValues values = new ContentValues();
                values.put("score", scoreData);
                values.put("student_id", studentId);
                values.put("score_period", scorePeriod);

                SQLiteDatabase writer = scoreDb.writer;

                String table = "score_table";
                // Each call only appends rows; rows already stored for the same student and period
                // are not replaced here.
                writer.insert(table, null, values);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
