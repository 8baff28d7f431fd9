/*
 * Collects the distinct student ids found in score_table. If there are any, it sends them as an
 * ids array to the student-from-ids endpoint with a ServerResponseHandler; if there are none, it
 * tells the listener done at once.
 */
package app.sync;

import android.content.Context;
import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ServerResponseHandler;
import app.garvatix.ScoreDatabase;
import app.garvatix.StudentStore;
import app.listeners.SyncCallback;

public final class StudentSyncer {
    public final StudentStore dbHelper;
    public final SyncCallback listener;

    public StudentSyncer(StudentStore dbHelper, Context context, SyncCallback listener) {
        this.dbHelper = dbHelper;
        this.listener = listener;
        JSONArray arr = new JSONArray();
        Cursor cursor = ScoreDatabase.companion.getJobDatabase(context).getReadableDatabase().rawQuery("SELECT DISTINCT student_id FROM score_table", null);
        if(cursor.moveToFirst()) {
            while(true) {
                // Ids are read as strings, so the array sent holds strings even though the column
                // holds numbers.
                String studentId = cursor.getString(cursor.getColumnIndex("student_id"));
                arr.put(studentId);
                if(!cursor.moveToNext()) {
                    break;
                }
            }
        }
        cursor.close();
        // An empty array means there is nothing to ask for, so the sync still finishes through the
        // listener without a request.
        if(arr.length() != 0) {
            JSONObject params = new JSONObject();
            try {
                params.put("ids", arr);
            }
            catch(JSONException e) {
                // JSONException is rethrown unchecked, so construction fails and no request is
                // sent.
                throw sneakyThrow(e);
            }
            ApiRequest request = new ApiRequest("https://questions-api.example/student/from/ids", params, context);
            request.callback = new ServerResponseHandler(this, 4);
            request.send(1);
        } else {
            listener.done();
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
