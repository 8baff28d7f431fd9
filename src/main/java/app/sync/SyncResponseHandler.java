/*
 * One handler class serves three request kinds, chosen by kind. Kinds 0 and 1 handle student
 * records, with a JSONObject student as payload and a StudentSync as extra. Any other kind handles
 * score updates, with the PostSyncer as payload and the list of sent posts as extra. Student
 * results are written through StudentDatabase.writer and score results through PostStore. For kind
 * 1 and the score kind, the follow-up step runs on error as well as on success.
 */
package app.sync;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.garvatix.StudentDatabase;
import models.Post;

public final class SyncResponseHandler implements ResponseHandler {
    /**
     * 0 and 1 select the student cases. Every other value selects the score-update case.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;

    public SyncResponseHandler(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onError(VolleyError error) {
        // Kind 0 does nothing on error: no row is changed and no follow-up runs.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((StudentSync) this.extra).fetchStudentsByParent();
                break;

            // Marking scores done even on failure lets the sync round still reach listener.done().
            default:
                PostSyncer syncer = (PostSyncer) this.payload;
                syncer.scoresSynced = true;
                syncer.notifyIfDone();
        }

    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        SQLiteDatabase writer;
        switch (this.kind) {
            case 0:
                // The status code is read from the JSON body, not from HTTP. A missing key throws
                // JSONException, which RequestCallbacks prints.
                if (response.getInt("statusCode") < 400) {
                    JSONObject student = (JSONObject) this.payload;
                    long inId = student.getLong("inid");
                    long studentId = response.getJSONObject("entity").getLong("id");
                    StudentDatabase database = ((StudentSync) this.extra).db;
                    writer = database.writer;
                    // Stores the server id on the local row matched by its inid and sets sender_id
                    // to 0.
                    writer.execSQL("UPDATE student_table SET student_id = " + studentId + ", sender_id = 0 WHERE inid = " + inId);
                }
                return;
            case 1:
                // fetchStudentsByParent runs after this check whatever the status code, unless a
                // JSONException is thrown first.
                if (response.getInt("statusCode") < 400) {
                    JSONObject student = (JSONObject) this.payload;
                    // The value is unused. The call throws JSONException when inid is absent,
                    // before any row changes.
                    student.getLong("inid");
                    long studentId = student.getLong("id");
                    StudentDatabase database = ((StudentSync) this.extra).db;
                    writer = database.writer;
                    // Rows are matched by server student id, not by inid.
                    writer.execSQL("UPDATE student_table SET updated = 0, score_unsynced = 0 WHERE student_id = " + studentId);
                }

                ((StudentSync) this.extra).fetchStudentsByParent();
                break;
            default:
                try {
                    System.out.println("Got update score results");
                    System.out.println(response);
                    // Expects a posts array of {rights, wrongs, post}, where post is the server
                    // post id.
                    JSONArray array = response.getJSONArray("posts");
                    int i = 0;

                    for (int n = array.length(); i < n; ++i) {
                        JSONObject posts = array.getJSONObject(i);
                        Post post = new Post();
                        post.rights = posts.getInt("rights");
                        post.wrongs = posts.getInt("wrongs");
                        post.postId = posts.getLong("post");
                        ArrayList sentPosts = (ArrayList) this.extra;
                        Iterator iterator = sentPosts.iterator();

                        // Local inid of the sent post with this server id, or -1 if it was not sent
                        long inid;
                        // Linear search in which the first sent post with the same server id wins.
                        // Example: server post 42 matching a sent entry with inid 7 yields inid 7
                        // and copies its postDate.
                        while (true) {
                            if (!iterator.hasNext()) {
                                inid = -1;
                                break;
                            }

                            Post candidate = (Post) iterator.next();
                            if (candidate.postId == post.postId) {
                                inid = candidate.inId;
                                post.postDate = candidate.postDate;
                                break;
                            }
                        }

                        // No match (-1), or a match whose inid is zero or less, updates counts by
                        // server id. Otherwise the row is updated through its local inid.
                        if (inid <= 0) {
                            ((PostSyncer) this.payload).repository.updatePostCounts(post);
                        } else {
                            post.inId = inid;
                            ((PostSyncer) this.payload).repository.updatePost(post);
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException partway through leaves the earlier posts already updated.
                    // scoresSynced is still set below.
                    e.printStackTrace();
                }

                ((PostSyncer) this.payload).scoresSynced = true;
                ((PostSyncer) this.payload).notifyIfDone();
        }

    }
}
