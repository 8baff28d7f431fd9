/*
 * Applies the replies to the post sync requests to local storage and to the shared PostSyncer. The
 * mode picks the reply: 0 stores viewers, 1 stores fetched posts and their students, 2 records
 * server ids for uploaded posts, and any other value handles the result of sending pending
 * attempts. Every success and every error path sets the one PostSyncer flag for its mode and then
 * calls notifyIfDone, so a failed request counts as finished rather than leaving the sync waiting.
 * The send-result path also starts updateScores afterwards.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.garvatix.PostStore;
import app.garvatix.StudentStore;
import app.settings.InstallationHelper;
import models.Post;
import models.Student;
import models.Viewer;
import text.StringFormat;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle responses for push/pull requests.
 */
public final class PostResponseHandler implements ResponseHandler {
    /**
     * The desired behaviour.
     */
    public final int mode;

    /**
     * The state to update.
     */
    public final PostSyncer state;

    public PostResponseHandler(PostSyncer syncer, int mode) {
        this.mode = mode;
        this.state = syncer;
    }

    @Override
    public void onError(VolleyError error) {
        // Mode 0 logs nothing on error and only marks viewers done.
        switch(mode){
            case 0:
                state.viewersSynced = true;
                state.notifyIfDone();
                break;
            case 1:
                // Log error
                System.out.println("post requests error");
                // The error may be null, so details are logged only when one is given; the flag
                // below is set either way.
                if(error != null){

                    String errorMessage = "Error: "+ error;
                    System.out.print(errorMessage);
                    NetworkResponse errorBody = error.networkResponse;
                    // Volley fills networkResponse only when the server answered, so a timeout or
                    // no-connection error logs just the error, cause and message.
                    if(errorBody != null){
                        String statusCode = String.format("Status Code %s",errorBody.statusCode) ;
                        System.out.print(statusCode);
                        String responseData = String.format("Response Data %s",errorBody.data);
                        System.out.print(responseData);
                    }
                    String cause = String.format("Cause %s",error.getCause());
                    System.out.print(cause);

                    String msg = StringFormat.concat("message",error.getMessage()) ;
                    System.out.println(msg);
                }
                state.postsFetched = true;
                state.notifyIfDone();
                break;
            case 2:
                if(error != null){
                    String errorMessage = "Error: "+ error;
                    System.out.print(errorMessage);
                    NetworkResponse errorBody = error.networkResponse;
                    if(errorBody != null){
                        String statusCode = String.format("Status Code %s",errorBody.statusCode) ;
                        System.out.print(statusCode);
                        String responseData = String.format("Response Data %s",errorBody.data);
                        System.out.print(responseData);
                    }
                    String cause = String.format("Cause %s",error.getCause());
                    System.out.print(cause);

                    String msg = StringFormat.concat("message",error.getMessage()) ;
                    System.out.println(msg);
                }
                state.postsUploaded = true;
                state.notifyIfDone();
                break;
            // Any mode other than 0, 1 or 2 is the send-attempts request.
            default:
                System.out.println("--------send tried error------");
                state.triedSent = true;
                state.notifyIfDone();
                break;

        }



    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {

        // Missing keys make the getters throw JSONException out of onResponse, which skips the
        // flag and notifyIfDone for that mode.
        switch(mode){
            case 0:
            {

                Intrinsics.checkNotNullParameter(response, "response");
                // Mode 0 reads the viewers array from the top level of the reply, not from an
                // entity field as the other modes do.
                JSONArray arr = response.getJSONArray("viewers");
                int length = arr.length();
                ArrayList viewers = new ArrayList();
                for(int i=0;i<length;i++){
                    Viewer viewer = new Viewer();
                    JSONObject object = arr.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(object, "array.getJSONObject(i)");
                    // post, id and student_id must be present as longs. A missing key throws
                    // before any viewer is stored, because rows are written only after the whole
                    // array is read.
                    viewer.postId = object.getLong("post");
                    viewer.id = object.getLong("id");
                    // scored arrives as a string, and parseBoolean maps only "true" in any letter
                    // case to true, so "TRUE" gives true while "yes" or "1" gives false.
                    viewer.scored = Boolean.parseBoolean(object.getString("scored"));
                    String createdAt = object.getString("created_at");
                    Intrinsics.checkNotNullExpressionValue(createdAt, "`object`.getString(\"created_at\")");
                    viewer.createdAt = createdAt;
                    viewer.studentId = object.getLong("student_id");
                    viewers.add(viewer);
                }
                PostStore postStore = state.repository;
                postStore.getClass();
                // One ContentValues is reused for all rows and cleared before each, so no column
                // from the previous viewer is carried into the next insert.
                ContentValues contentValues = new ContentValues();
                int size = viewers.size();
                for(int i=0;i<size;i++){
                    Object item = viewers.get(i);
                    Intrinsics.checkNotNullExpressionValue(item, "viewers[i]");
                    Viewer viewer = (Viewer) item;
                    contentValues.clear();
                    String stringValue = viewer.createdAt;

                    contentValues.put(postStore.dateColumn, stringValue);
                    Long longValue = viewer.id;

                    contentValues.put(postStore.attemptIdColumn, longValue);
                    longValue = viewer.postId;

                    contentValues.put(postStore.postIdColumn, longValue);
                    // Stored as the text "true" or "false" rather than as a number.
                    stringValue = String.valueOf(viewer.scored);

                    contentValues.put(postStore.scoredColumn, stringValue);
                    contentValues.put("student_id", viewer.studentId);
                    SQLiteDatabase sQLiteDatabase = postStore.writer;
                    // A null writer throws Kotlin's uninitialized-property error naming writer,
                    // before any insert happens.
                    if (sQLiteDatabase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("writer");
                        throw null;
                    }
                    sQLiteDatabase.insert(postStore.viewersTable, null, contentValues);

                }

                state.viewersSynced = true;
                state.notifyIfDone();
                break;
            }

            case 1:
            {
                Intrinsics.checkNotNullParameter(response, "response");
                System.out.println("Received posts");
                System.out.println(response);

                // Parsing runs to the end before any post is stored. A JSONException on any entry
                // therefore ends the method before any post row is written, while students already
                // saved in this loop stay saved.
                JSONArray array = response.getJSONArray("entity");
                ArrayList posts = new ArrayList();
                int arrLength = array.length();
                    for(int i=0;i<arrLength;i++){
                        System.out.println("Post from online");
                        Post post = new Post();
                        JSONObject postJson = array.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(postJson, "array.getJSONObject(i)");
                        post.postId = postJson.getLong("id");
                        // The posting student's id comes from the nested studentaccount object,
                        // which is also parsed into a full Student and saved below.
                        post.studentId = postJson.getJSONObject("studentaccount").getLong("id");
                        post.questionId = postJson.getLong("questionid");
                        String createdAt = postJson.getString("createdAt");
                        Intrinsics.checkNotNullExpressionValue(createdAt, "`object`.getString(\"createdAt\")");
                        post.postDate = createdAt;
                        System.out.println(post);
                        posts.add(post);
                        JSONObject studentJson = postJson.getJSONObject("studentaccount");
                        Intrinsics.checkNotNullExpressionValue(studentJson, "`object`.getJSONObject(\"studentaccount\")");
                        // parseSchoolInfo turns the nested account into a Student, so fetching
                        // posts also saves each poster into StudentStore.
                        Student newStudent = InstallationHelper.parseSchoolInfo(studentJson);
                        Context context = this.state.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        StudentStore studentStore = StudentStore.helper.getInstance(context);
                        studentStore.saveStudent(newStudent);
                    }

                    PostStore postStore= PostStore.defaults.getReportDb(this.state.context);
                    Cursor cursor;
                    int postsSize = posts.size();
                    ContentValues values = new ContentValues();
                    // Each post is checked by id before it is inserted, so a post fetched twice,
                    // for example id 42 in two replies, is stored once.
                    for (int i = 0; i < postsSize; i++) {
                        values.clear();
                        long id = ((Post) posts.get(i)).postId;

                        // Check if post is already in store
                        String table = postStore.postTable;
                        String idColumn = postStore.postIdColumn;
                        String query = "SELECT * FROM " + table + " WHERE " + idColumn + " = '" + id + "';";
                        SQLiteDatabase reader = postStore.reader;
                        if (reader == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reader");
                            throw null;
                        }
                        cursor = reader.rawQuery(query, null);
                        // Only whether a row exists matters, so the cursor is closed right after
                        // moveToFirst.
                        boolean exists = cursor.moveToFirst();
                        cursor.close();

                        // Only insert the post if it is not in our database
                        if(!exists) {
                            Long postId = ((Post) posts.get(i)).postId;
                            values.put(idColumn, postId);
                            String createdAt = ((Post) posts.get(i)).postDate;
                            values.put(postStore.postDateColumn, createdAt);
                            // wrongs and rights are stored as they stand on the Post; the parse
                            // above does not set them.
                            Long number = ((Post) posts.get(i)).wrongs;
                            values.put(postStore.wrongsColumn, number);
                            number = ((Post) posts.get(i)).rights;
                            values.put(postStore.rightsColumn, number);
                            number = ((Post) posts.get(i)).studentId;
                            values.put("student_id",number);
                            number = ((Post) posts.get(i)).questionId;
                            values.put(postStore.questionIdColumn, number);
                            SQLiteDatabase sQLiteDatabase = postStore.reader;
                            if (sQLiteDatabase == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("reader");
                                throw null;
                            }
                            sQLiteDatabase.insert(table, null, values);
                        }

                    }

                state.postsFetched = true;
                state.notifyIfDone();
                break;
            }
            case 2:

                // Mode 2 reads an entity array with one entry per uploaded post, each carrying the
                // server id and the inid of the local row it came from.
                Intrinsics.checkNotNullParameter(response, "object");

                JSONArray uploadedPosts = response.getJSONArray("entity");
                int uploadedCount = uploadedPosts.length();

                for(int i=0;i<uploadedCount;i++){
                    Post post = new Post();
                    JSONObject postJson = uploadedPosts.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(postJson, "array.getJSONObject(i)");
                    post.postId = postJson.getLong("id");
                    post.inId = postJson.getLong("inid");
                    // Counts start at zero for a newly uploaded post and reach updatePost together
                    // with the server id and date.
                    post.rights = 0L;
                    post.wrongs = 0L;
                    String createdAt = postJson.getString("createdAt");
                    Intrinsics.checkNotNullExpressionValue(createdAt, "`object`.getString(\"createdAt\")");
                    post.postDate = createdAt;
                    // updatePost applies the server id and date to the stored post before the
                    // online mark is written.
                    state.repository.updatePost(post);
                    // An uploaded post is online: updateScores asks for its counts from now on
                    ContentValues online = new ContentValues();
                    online.put(state.repository.isOnlineColumn, "true");
                    // Matches the local row by its inid, so the row keeps its local key while
                    // gaining the online mark; with no matching row, nothing changes.
                    state.repository.writer.update(state.repository.myPostTable, online, state.repository.inIdColumn + " = ?", new String[]{String.valueOf(post.inId)});
                }

                state.postsUploaded = true;
                state.notifyIfDone();
                break;
            default:
            {
                Intrinsics.checkNotNullParameter(response, "response");
                System.out.println("-------send tried success ---------------");
                System.out.println(response);
                // contains with ignoreCase false is case sensitive: a result of "ok" or "okay"
                // counts as success, but "OK" does not.
                boolean isSuccess = StringsKt.contains(response.getString("result"), "ok", false);


                // Only mark as put to server when the result is ok.
                if (isSuccess) {
                    PostStore postStore = state.repository;
                    ArrayList pendingAttempts = state.pendingAttempts;
                    // pendingAttempts must not be null here; otherwise checkNotNull throws before
                    // any row is updated.
                    Intrinsics.checkNotNull(pendingAttempts);

                    postStore.getClass();
                    ContentValues values = new ContentValues();
                    int length = pendingAttempts.size();
                    for (int i = 0; i < length; i++) {
                        int idx = i;
                        values.clear();
                        String isOnline = "true";
                        values.put(postStore.isOnlineColumn, isOnline);
                        SQLiteDatabase writer = postStore.writer;
                        if (writer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("writer");
                            throw null;
                        }
                        long id = ((Post) pendingAttempts.get(idx)).postId;
                        // Each pending post is marked online by its post id; for id 7 the where
                        // clause is postIdColumn = 7.
                        String where = postStore.postIdColumn + " = " + id;
                        writer.update(postStore.postTable, values, where,null);
                    }
                }
                // The flag is set and notifyIfDone is called whether or not the result was ok, so
                // a rejected send still completes.
                state.triedSent = true;
                state.notifyIfDone();
                // updateScores is started last, after the send flag is set and the completion
                // check has run.
                state.updateScores();
                break;
            }
        }

    }
}
