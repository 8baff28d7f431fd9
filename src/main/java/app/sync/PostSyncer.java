/*
 * Runs one round of post synchronisation, entirely from its constructor, and reports completion
 * through notifyIfDone. notifyIfDone calls listener.done() once all five flags are true. When an
 * install id is stored and at least one student has a server id, it uploads unsent posts, sends
 * post ids for score updates, sends pending attempts and asks for viewers. Each step either sets
 * its flag at once when there is nothing to send, or sends a request whose handler is given this
 * syncer. Without an install id or a student, those four flags are set directly. The post-fetch
 * decision runs in every case.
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

import app.garvatix.PostStore;
import app.garvatix.StudentDatabase;
import app.settings.RemoteConfigHelper;
import app.listeners.SyncCallback;
import models.Attempt;
import models.Post;
import models.Student;
import app.prefs.InstallPreferences;

public final class PostSyncer {
    /**
     * Five completion flags. Each step sets its own flag, either here or from the handler of the
     * request it sends, and notifyIfDone needs all five. This one belongs to updateScores.
     */
    public boolean scoresSynced;
    public final PostStore repository;
    public final Context context;
    public final SyncCallback listener;
    public boolean postsUploaded;
    /**
     * Posts whose attempts still lack an attempt id. It is assigned before the tried-send body is
     * built, and that body is read from this field.
     */
    public ArrayList pendingAttempts;
    public boolean triedSent;
    public boolean viewersSynced;
    public boolean postsFetched;

    public PostSyncer(PostStore repository, StudentDatabase db, Context context, SyncCallback listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;

        // An install id of zero or less skips every upload step below. Only the post-fetch
        // decision still runs.
        long installId = InstallPreferences.helper.getInstallId(context);

        if (installId > 0) {
            SQLiteDatabase reader = db.reader;

            boolean students = false;
            // Counts students that already have a server id. With none, the upload steps are
            // skipped.
            Cursor s = reader.rawQuery("SELECT COUNT(*) AS count FROM student_table WHERE student_id IS NOT NULL", null);
            s.moveToFirst();
            if (s.getInt(s.getColumnIndex("count")) > 0) {
                students = true;
            }
            s.close();

            if (students) {
                // Posts whose last send attempt is older than 30 seconds and that have no server id yet
                long expiry = System.currentTimeMillis() - 1000 * 30;
                String myPostTable = repository.myPostTable;
                String sql = "SELECT * FROM " + myPostTable + " WHERE lastSendAttempt < " + expiry + " AND "
                        + repository.postIdColumn + " IS NULL";
                reader = repository.reader;
                Cursor c = reader.rawQuery(sql, null);
                ArrayList postsToSync;
                Post p;
                if (c.moveToFirst()) {
                    postsToSync = new ArrayList();
                    do {
                        p = repository.readPostDetails(c);
                        long now = System.currentTimeMillis();
                        long inid = p.inId;
                        // Each selected post is stamped with the current time before any request
                        // is sent. This keeps another sync started within 30 seconds from
                        // selecting it again, whatever the server answers.
                        String update = "UPDATE " + myPostTable + " SET lastSendAttempt = " + now + " WHERE " + repository.inIdColumn + " = " + inid + ";";
                        SQLiteDatabase writer = repository.writer;
                        writer.execSQL(update);
                        postsToSync.add(p);
                    } while (c.moveToNext());
                } else {
                    // A null list and an empty list both lead to the branch that marks the upload
                    // done without a request.
                    postsToSync = null;
                }

                if (postsToSync != null && postsToSync.size() != 0) {

                    try {
                        JSONObject posts = new JSONObject();
                        // Body shape: installId, parentId, and a posts array of {inid, studentId,
                        // questionid}. The reply goes to PostResponseHandler with code 2.
                        posts.put("installId", InstallPreferences.helper.getInstallId(context));
                        posts.put("parentId", RemoteConfigHelper.getCacheInstance(context).parentId());
                        JSONArray postArray = new JSONArray();

                        for (Object item : postsToSync) {
                            JSONObject postJson = new JSONObject();
                            Post post = (Post) item;
                            postJson.put("inid", post.inId);
                            postJson.put("studentId", post.studentId);
                            postJson.put("questionid", post.questionId);
                            postArray.put(postJson);
                        }

                        posts.put("posts", postArray);
                        ApiRequest uploadRequest = new ApiRequest("https://service-one.example/post/addmany", posts, context);
                        uploadRequest.callback = new PostResponseHandler(this, 2);
                        uploadRequest.send(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    this.postsUploaded = true;
                    this.notifyIfDone();
                }

                // The score update runs whatever happens to the upload. updateScores sets
                // scoresSynced itself or through its handler.
                this.updateScores();
                Context ctx = this.context;
                ArrayList pendingPosts = new ArrayList();
                // Selects posts that have at least one row in my_pupils_attempt_table with a null
                // attempt id. readPostSummary supplies each post's attempts list, which is read
                // below.
                String pendingSql = "SELECT * FROM " + repository.postTable + " WHERE " + repository.postIdColumn + " IN (SELECT " + repository.postIdColumn + " FROM my_pupils_attempt_table WHERE " + repository.attemptIdColumn + " IS NULL);";
                SQLiteDatabase pendingReader = repository.reader;

                Cursor pendingCursor = pendingReader.rawQuery(pendingSql, null);
                if (pendingCursor.moveToFirst()) {
                    do {
                        pendingPosts.add(repository.readPostSummary(pendingCursor));
                    } while (pendingCursor.moveToNext());
                }

                this.pendingAttempts = pendingPosts;
                if (pendingPosts.size() == 0) {
                    this.triedSent = true;
                    this.notifyIfDone();
                } else {
                    try {
                        JSONObject body = new JSONObject();
                        body.put("install_id", InstallPreferences.helper.getInstallId(ctx));
                        JSONArray attemptArray = new JSONArray();

                        // The attempts are flattened into one array. Example: two posts with 3 and
                        // 1 attempts give 4 entries. scored is sent as a string made by
                        // String.valueOf.
                        for (Object item : this.pendingAttempts) {
                            Post pendingPost = (Post) item;
                            for (Object attemptItem : pendingPost.attempts) {
                                JSONObject json = new JSONObject();
                                Attempt attempt = (Attempt) attemptItem;
                                json.put("id", attempt.postId);
                                json.put("selected_choice", attempt.selectedId);
                                json.put("student_id", attempt.studentId);
                                json.put("scored", String.valueOf(attempt.scored));
                                attemptArray.put(json);
                            }
                        }

                        body.put("posts", attemptArray);
                        ApiRequest request = new ApiRequest("https://service-two.example/posts/sendtried.php", body, ctx);
                        // The reply goes to PostResponseHandler with code 3.
                        request.callback = new PostResponseHandler(this, 3);
                        request.send(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                PostStore store = this.repository;
                String countSql = "SELECT COUNT(" + store.postIdColumn + ") AS count FROM " + store.postTable;
                SQLiteDatabase countReader = store.reader;

                Cursor countCursor = countReader.rawQuery(countSql, null);
                countCursor.moveToFirst();
                int totalPosts = countCursor.getInt(countCursor.getColumnIndex("count"));
                String myPosts = "SELECT COUNT(" + store.inIdColumn + ") AS count FROM " + store.myPostTable;
                SQLiteDatabase myPostsReader = store.reader;

                Cursor myPostsCursor = myPostsReader.rawQuery(myPosts, null);
                myPostsCursor.moveToFirst();

                // -1 when there are no posts at all, otherwise the newest known viewer attempt id
                long attemptId;
                // The sum is zero only when both the post table and the own-post table are empty.
                // Only then is the viewer request skipped.
                if (totalPosts + myPostsCursor.getInt(myPostsCursor.getColumnIndex("count")) == 0) {
                    attemptId = -1;
                } else {
                    String maxSql = "SELECT MAX(" + store.attemptIdColumn + ") AS max FROM " + store.viewersTable + " ";
                    SQLiteDatabase maxReader = store.reader;

                    Cursor maxCursor = maxReader.rawQuery(maxSql, null);
                    // An aggregate query such as MAX returns exactly one row, even over an empty
                    // table, so this branch is taken whenever the query runs.
                    if (maxCursor.moveToFirst()) {
                        attemptId = maxCursor.getLong(maxCursor.getColumnIndex("max"));
                    } else {
                        attemptId = 0;
                    }
                }

                // -1 marks viewers as synced without a request. Otherwise the newest known attempt
                // id is sent as latest_attempt, and the reply goes to PostResponseHandler with
                // code 0.
                if (attemptId < 0) {
                    this.viewersSynced = true;
                    this.notifyIfDone();
                } else {

                    try {
                        JSONObject school = new JSONObject();
                        school.put("latest_attempt", attemptId);
                        ApiRequest request = new ApiRequest("https://service-two.example/posts/getviewers.php", school, this.context);
                        request.callback = new PostResponseHandler(this, 0);
                        request.send(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String message = "There is no online student";
                System.out.println(message);
                // postsFetched is left to the fetch decision below, and that decision also calls
                // notifyIfDone.
                this.postsUploaded = this.scoresSynced = this.triedSent = this.viewersSynced = true;
            }
        } else {
            String message = "No install ID";
            System.out.println(message);
            this.postsUploaded = this.scoresSynced = this.triedSent = this.viewersSynced = true;
        }

        // From here on, the code runs on every path: it decides whether to fetch more posts for
        // the current pupil.
        Context requestContext = this.context;
        PostStore store = this.repository;
        Student pupil = store.getCurrentPupil();
        // With no current pupil, the id stays 0, so both counts below use student_id = 0.
        long id = 0;
        if (pupil != null) {
            id = pupil.id;
        }

        // Counts posts the pupil has attempted, meaning post ids that appear in
        // my_pupils_attempt_table for this student.
        String attemptedSql = "SELECT COUNT(" + store.postIdColumn + ") AS count FROM " + store.postTable + " WHERE " + store.postIdColumn + " IN(SELECT " + store.postIdColumn + " FROM my_pupils_attempt_table WHERE student_id = " + id + ")";
        SQLiteDatabase attemptedReader = store.reader;

        Cursor attemptedCursor = attemptedReader.rawQuery(attemptedSql, null);
        attemptedCursor.moveToFirst();
        int posts = attemptedCursor.getInt(attemptedCursor.getColumnIndex("count"));

        Student currentPupil = store.getCurrentPupil();
        long currentPupilId = 0;
        if (currentPupil != null) {
            currentPupilId = currentPupil.id;
        }

        // Counts posts with no attempt by this pupil.
        String desc = "SELECT COUNT(" + store.postIdColumn + ") AS count FROM " + store.postTable + " WHERE "
                + store.postIdColumn + " NOT IN(SELECT " + store.postIdColumn + " FROM my_pupils_attempt_table WHERE student_id = "
                + currentPupilId + ")";
        SQLiteDatabase unattemptedReader = store.reader;

        Cursor unattemptedCursor = unattemptedReader.rawQuery(desc, null);
        unattemptedCursor.moveToFirst();
        int unattempted = unattemptedCursor.getInt(unattemptedCursor.getColumnIndex("count"));
        // Raising zero to 1 keeps the division below from dividing by zero.
        if (unattempted == 0) {
            unattempted = 1;
        }

        // Request more posts when there are few, or when the pupil has attempted enough of them
        byte howMany = 0;
        int total = posts + unattempted;
        if (total > 20) {
            if (posts != 0) {
                // Integer percentage of attempted over unattempted posts. It can exceed 100.
                int threshold = posts * 100 / unattempted;
                int limit;

                if (total < 50) {
                    limit = 20;
                } else if (total < 100) {
                    limit = 40;
                } else {
                    limit = 70;
                }

                if (threshold > limit) {
                    howMany = 15;
                }
            }
        } else {
            howMany = 15;
        }

        if (howMany == 0) {
            System.out.println("posts not needed");
            this.postsFetched = true;
            this.notifyIfDone();
        } else {
            System.out.println("Requesting posts");
            // Every value is a String, because send casts each parameter to String when it builds
            // the query string.
            HashMap params = new HashMap();
            params.put("installId", String.valueOf(InstallPreferences.helper.getInstallId(requestContext)));
            params.put("count", String.valueOf(howMany));
            params.put("latestPostId", "-1");
            params.put("version", "120");
            ApiRequest fetchRequest = new ApiRequest("https://service-one.example/post/getall/after/id", params, requestContext);
            fetchRequest.callback = new PostResponseHandler(this, 1);
            // GET request. The reply goes to PostResponseHandler with code 1.
            fetchRequest.send(0);
        }

    }

    /**
     * Each step calls this after setting its flag. listener.done() runs only from a call that
     * finds all five flags set and a non-null listener.
     */
    public final void notifyIfDone() {
        if (this.viewersSynced && this.postsUploaded && this.postsFetched && this.scoresSynced && this.triedSent && this.listener != null) {
            this.listener.done();
        }

    }

    /**
     * Sends the server and local ids of known posts plus own posts marked online, so the server
     * can return fresh counts. An empty list sets scoresSynced directly. Otherwise
     * SyncResponseHandler receives this syncer and the sent list, to map the reply back to local
     * rows.
     */
    public final void updateScores() {
        Context ctx = this.context;
        PostStore repository = this.repository;
        ArrayList myPosts = repository.getAllPosts();
        ArrayList onlinePosts = new ArrayList();
        // The online flag is stored as the text 'true'.
        String sql = "SELECT * FROM " + repository.myPostTable + " WHERE " + repository.isOnlineColumn + " = 'true' ORDER BY "
                + repository.postDateColumn + " DESC";

        SQLiteDatabase reader = repository.reader;

        Cursor c = reader.rawQuery(sql, null);
        if (c.moveToFirst()) {
            do {
                onlinePosts.add(repository.readPostDetails(c));
            } while (c.moveToNext());
        }

        // The own online posts are appended after the posts returned by getAllPosts.
        myPosts.addAll(onlinePosts);
        if (myPosts.size() == 0) {
            String changedPosts = "No posts to update ";
            System.out.println(changedPosts);
            this.scoresSynced = true;
            this.notifyIfDone();
        } else {
            JSONObject request = new JSONObject();
            String message = "About to update post scores";
            System.out.println(message);

            try {
                request.put("installid", InstallPreferences.helper.getInstallId(ctx));
                JSONArray posts = new JSONArray();

                for (Object item : myPosts) {
                    Post post = (Post) item;
                    JSONObject json = new JSONObject();
                    json.put("id", post.postId).put("inid", post.inId);
                    posts.put(json);
                }

                request.put("posts", posts);
                ApiRequest scoresRequest = new ApiRequest("https://service-two.example/posts/updatescores.php", request, ctx);
                // Kind 2 is not 0 or 1, so SyncResponseHandler treats it as a score-update reply.
                scoresRequest.callback = new SyncResponseHandler(2, this, myPosts);
                scoresRequest.send(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
