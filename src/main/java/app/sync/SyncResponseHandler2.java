/*
 * Routes each reply of the content sync by the step number given at construction and records
 * progress in flags of the shared QuestionSyncManager, calling checkAllSynced after each change.
 * Step 2 saves curriculums and requests levels as step 3, which saves levels and requests subjects
 * as step 5, which saves subjects and requests subject levels as step 4, which saves them and
 * requests topics as step 6; that step is handled by the default branch through a SyncThread. Step
 * 1 upserts books into book_table, and step 0 starts a question download for every contest entry.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import books.BookRecord;
import app.prefs.InstallPreferences;
import app.garvatix.GarvaTix;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import app.sync2.ResponseImporter;
import app.sync2.SyncThread;
import kotlin.jvm.internal.Intrinsics;
import app.ui.MessageHandler;
import models.Curriculum;
import text.StringFormat;

public final class SyncResponseHandler2 implements ResponseHandler {
     /**
      * Selects the branch in both callbacks; going by the requests below, 2 is curriculums, 3
      * levels, 5 subjects, 4 subject levels and anything else topics.
      */
     public final int step;

     public final QuestionSyncManager syncState;

    /**
     * Each handler serves one request, while the manager is shared by all steps, so flag writes
     * from different replies accumulate there.
     */
    public SyncResponseHandler2(QuestionSyncManager manager, int step) {
        this.step = step;
        syncState = manager;
    }

    @Override
     public final void onError(VolleyError error) {
        int step = this.step;
        QuestionSyncManager manager = syncState;
        switch (step) {
            // Step 0 ignores errors and sets no flag.
            case 0 -> {
            }
            case 1 -> {
                System.out.println("syncBooks() { response error");
                // error may be null, and then nothing is logged; the flag is set either way.
                if (error != null) {
                    String message = "Error: " + error;
                    System.out.print(message);

                    NetworkResponse body = error.networkResponse;
                    if(body != null) {
                        String message1 = "Status Code " + body.statusCode;
                        System.out.print(message1);
                        String message2 = "Response Data " + body.data;
                        System.out.print(message2);
                    }

                    message = "Cause " + error.getCause();
                    System.out.print(message);
                    message = StringFormat.concat("message", (Object) error.getMessage());
                    System.out.println(message);
                }

                manager.curriculumsSynced = true;
                manager.checkAllSynced();
            }
            // A failed step ends the chain (curriculums, levels, subjects, subject levels, topics):
            // the steps after it are done too
            case 2 -> {
                manager.studentsSynced = manager.booksSynced = manager.quizzesSynced = manager.questionsSynced = manager.contestsSynced = true;
                manager.checkAllSynced();
            }
            // Levels failed: booksSynced plus the flags of the later steps; studentsSynced was
            // already set by step 2.
            case 3 -> {
                manager.booksSynced = manager.quizzesSynced = manager.questionsSynced = manager.contestsSynced = true;
                manager.checkAllSynced();
            }
            // Subject levels failed: only questions and contests remain, because step 5 already
            // set quizzesSynced.
            case 4 -> {
                manager.questionsSynced = manager.contestsSynced = true;
                manager.checkAllSynced();
            }
            // Subjects failed: quizzesSynced plus the flags that step 4 and the topics step would
            // set.
            case 5 -> {
                manager.quizzesSynced = manager.questionsSynced = manager.contestsSynced = true;
                manager.checkAllSynced();
            }
            // Topics (step 6) and any unknown step mark only contestsSynced.
            default -> {
                manager.contestsSynced = true;
                manager.checkAllSynced();
            }
        }
    }

    @Override
     public final void onResponse(JSONObject response) throws JSONException {
        int step = this.step;
        QuestionSyncManager manager = syncState;
        switch (step) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(response, "response");
                JSONArray result = response.getJSONArray("entity");
                if (result.length() == 0) {
                    System.out.println("nothing from online");
                }

                // Each entry's subtopic nests curriLevel (curriculum and level ids) and subject;
                // downloadQuestions is called once per entry, duplicate triples included.
                for (int i = 0; i < result.length(); ++i) {
                    long curriculumId = result.getJSONObject(i).getJSONObject("subtopic").getJSONObject("curriLevel").getLong("curriculum");
                    long levelId = result.getJSONObject(i).getJSONObject("subtopic").getJSONObject("curriLevel").getLong("id");
                    long subjectId = result.getJSONObject(i).getJSONObject("subtopic").getJSONObject("subject").getLong("id");
                    System.out.println("Got list from contests");
                    String contestMessage = curriculumId + " " + levelId + " " + subjectId;
                    System.out.println(contestMessage);
                    manager.downloadQuestions(curriculumId, levelId, subjectId);
                }
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(response, "response");
                System.out.println("syncBooks() { response");
                System.out.println(response);
                ResponseImporter importer = manager.questionFetcher;
                GarvaTix bookStore = importer.database;
                InstallPreferences progress = new InstallPreferences(bookStore.context);
                // Books are saved only for a status below 400, but curriculumsSynced is set after
                // the block either way.
                if (response.getInt("statusCode") < 400) {
                    JSONArray books = response.getJSONArray("entity");
                    Intrinsics.checkNotNullExpressionValue(books, "response.getJSONArray(\"entity\")");
                    int bookCount = books.length();
                    // progress.log records i/bookCount before each book, for example 0/3, 1/3 and
                    // 2/3 for three books.
                    for (int i = 0; i < bookCount; i++) {
                        progress.log(i + "/" + bookCount + " books ");
                        JSONObject bookJson = books.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(bookJson, "array.getJSONObject(i)");
                        Long bookId = bookJson.getLong("id");
                        String name = bookJson.getString("name");
                        String contentType = bookJson.getString("contentType");
                        String model = bookJson.getString("model");
                        BookRecord book = new BookRecord(name, contentType, bookId, model);
                        System.out.println(book);
                        // With a closed writer the book is skipped without being saved or logged.
                        if (bookStore.getWriter().isOpen()) {
                            Cursor bookCursor = bookStore.getReader()
                                    .rawQuery("SELECT book_id FROM book_table WHERE book_id = " + bookId, null);
                            // An existing book_id gets its model, name and content type updated;
                            // otherwise a new row is inserted with the id, giving one upsert per
                            // book.
                            int count = bookCursor.getCount();
                            bookCursor.close();
                            if (count > 0) {
                                ContentValues values = new ContentValues();
                                values.put("book_model", model);
                                values.put("book_name", name);
                                values.put("book_content_type", contentType);
                                bookStore.getWriter().update("book_table", values, " book_id = " + bookId + " ", null);
                            } else {
                                ContentValues values = new ContentValues();
                                values.put("book_id", bookId);
                                values.put("book_model", model);
                                values.put("book_name", name);
                                values.put("book_content_type", contentType);
                                bookStore.getWriter().insert("book_table", null, values);
                            }
                        }
                    }
                }
                manager.curriculumsSynced = true;
                manager.checkAllSynced();
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseImporter importer = manager.questionFetcher;
                // A false return from saveCurriculums goes to onError(null), which for step 2
                // marks all remaining flags; the return skips the studentsSynced update below.
                if (importer.saveCurriculums(response)) {
                    JSONObject levelsParams = new JSONObject();
                    JSONArray curriculumIds = new JSONArray();
                    ArrayList curriculums = manager.store.getCurriculums();
                    // booksSynced stands for the levels step here, as step 3 sets it on success.
                    if (curriculums.isEmpty()) {
                        manager.booksSynced = true;
                        // Without curriculums there are no levels, subjects or topics to fetch
                        manager.questionsSynced = manager.quizzesSynced = manager.contestsSynced = true;
                        manager.checkAllSynced();
                    } else {
                        Iterator curriculumIterator = curriculums.iterator();
                        while (curriculumIterator.hasNext()) {
                            Curriculum curriculum = (Curriculum) curriculumIterator.next();
                            curriculumIds.put(curriculum.id);
                        }
                        levelsParams.put("curriculum_ids", curriculumIds);
                        Context appContext = manager.context;
                        // All local curriculum ids are sent, so levels are requested for every
                        // stored curriculum.
                        ApiRequest levelsRequest = new ApiRequest("https://content.example/tostudent/getlevels.php", levelsParams, appContext);
                        levelsRequest.callback = new SyncResponseHandler2(manager, 3);
                        levelsRequest.send(1);
                    }
                } else {
                    this.onError(null);
                    return;
                }

                // Reached on both success paths, so studentsSynced marks the curriculum step
                // itself.
                manager.studentsSynced = true;
                manager.checkAllSynced();
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(response, "response");
                if (manager.questionFetcher.saveLevels(response)) {
                    JSONObject levelRequest = new JSONObject();
                    JSONArray curriculumIdsForLevels = new JSONArray();
                    ArrayList curriculums = manager.store.getCurriculums();
                    Iterator curriculumIterator = curriculums.iterator();

                    while (curriculumIterator.hasNext()) {
                        Curriculum curriculum = (Curriculum) curriculumIterator.next();
                        curriculumIdsForLevels.put(curriculum.id);
                    }
                    levelRequest.put("curriculum_ids", curriculumIdsForLevels);
                    Context appContext = manager.context;
                    ApiRequest subjectsRequest = new ApiRequest("https://content.example/tostudent/getsubjects.php", levelRequest, appContext);
                    // Subjects go to step 5, not 4; step 5 then requests subject levels with step
                    // 4.
                    subjectsRequest.callback = new SyncResponseHandler2(manager, 5);
                    subjectsRequest.send(1);
                } else {
                    this.onError(null);
                    return;
                }

                // Set only after the subjects request is sent; a failed saveLevels returns above
                // and leaves the flags to onError.
                manager.booksSynced = true;
                manager.checkAllSynced();
            }
            case 4 -> {
                Intrinsics.checkNotNullParameter(response, "response");
                if (manager.questionFetcher.saveSubjectLevels(response)) {
                    JSONObject topicsRequestParams = new JSONObject();
                    GarvaTix topicsStore = manager.store;
                    String lastUpdate =
                            "1970-01-01 00:00:00";
                    Cursor topicsCursor =
                            topicsStore.getReader()
                                    .rawQuery("SELECT COALESCE(MAX(updated_at), '1970-01-01 00:00:00') AS updated_at FROM topic_table ", null);
                    if (topicsCursor.moveToFirst()) {
                        lastUpdate = topicsCursor.getString(topicsCursor.getColumnIndex("updated_at"));
                    }
                    topicsCursor.close();
                    // Throws if getString returned null, which COALESCE rules out for the
                    // aggregated column.
                    Intrinsics.checkNotNullExpressionValue(lastUpdate, "v");
                    topicsRequestParams.put("last_update", lastUpdate);
                    ArrayList topicsCurriculums = topicsStore.getCurriculums();
                    JSONArray topicsCurriculumsJson = new JSONArray();
                    Iterator topicsCurriculumIterator = topicsCurriculums.iterator();

                    while (topicsCurriculumIterator.hasNext()) {
                        Curriculum topicsCurriculum = (Curriculum) topicsCurriculumIterator.next();
                        topicsCurriculumsJson.put(topicsCurriculum.id);
                    }
                    topicsRequestParams.put("curriculum_ids", topicsCurriculumsJson);
                    Context appContext = manager.context;
                    ApiRequest topicsRequest = new ApiRequest("https://content.example/tostudent/gettopics.php", topicsRequestParams, appContext);
                    // Topics use step 6, which falls into the default branch in both callbacks.
                    topicsRequest.callback = new SyncResponseHandler2(manager, 6);
                    topicsRequest.send(1);
                } else {
                    this.onError(null);
                    return;
                }
                // questionsSynced marks the subject-level step here.
                manager.questionsSynced = true;
                manager.checkAllSynced();
            }
            case 5 -> {
                Intrinsics.checkNotNullParameter(response, "response");
                if (manager.questionFetcher.saveSubjects(response)) {
                    JSONObject subjectLevelParams = new JSONObject();
                    GarvaTix subjectLevelStore = manager.store;
                    String lastUpdate = "1970-01-01 00:00:00";
                    Cursor subjectLevelCursor = subjectLevelStore.getReader()
                            .rawQuery("SELECT COALESCE(MAX(updated_at), '1970-01-01 00:00:00') AS updated_at FROM subject_level_table", null);
                    if (subjectLevelCursor.moveToFirst()) {
                        lastUpdate = subjectLevelCursor.getString(subjectLevelCursor.getColumnIndex("updated_at"));
                    }

                    subjectLevelCursor.close();
                    Intrinsics.checkNotNullExpressionValue(lastUpdate, "v");
                    subjectLevelParams.put("last_update", lastUpdate);
                    JSONArray curriculumIds = new JSONArray();
                    ArrayList curriculums = subjectLevelStore.getCurriculums();
                    Iterator curriculumIterator = curriculums.iterator();

                    while (curriculumIterator.hasNext()) {
                        Curriculum curriculum = (Curriculum) curriculumIterator.next();
                        curriculumIds.put(curriculum.id);
                    }

                    subjectLevelParams.put("curriculum_ids", curriculumIds);
                    Context appContext = manager.context;
                    ApiRequest subjectLevelRequest = new ApiRequest("https://content.example/tostudent/getsubject_level.php", subjectLevelParams, appContext);
                    subjectLevelRequest.callback = new SyncResponseHandler2(manager, 4);
                    // Subject levels go to step 4, continuing the chain out of numeric order.
                    subjectLevelRequest.send(1);
                } else {
                    this.onError(null);
                    return;
                }

                // quizzesSynced marks the subjects step.
                manager.quizzesSynced = true;
                manager.checkAllSynced();
            }
            default -> {
                Intrinsics.checkNotNullParameter(response, "response");
                // myLooper is null on a thread without a Looper, and the check then throws, so
                // this reply must arrive on a looper thread such as the main one.
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                MessageHandler handler = new MessageHandler(manager, looper, 10);
                ResponseImporter importer = manager.questionFetcher;
                // Topic import runs on a separate SyncThread given the handler built on the
                // current looper; this branch sets no flag itself and does not call
                // checkAllSynced.
                new SyncThread(importer, response, handler, 1).start();
            }
        }
    }
}
