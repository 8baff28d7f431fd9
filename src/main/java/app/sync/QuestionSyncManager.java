/*
 * Coordinates a question-store sync. When asked, the constructor downloads questions for up to 30
 * contests not yet marked as fully downloaded, then requests all books and the curriculum list;
 * each reply goes to a SyncResponseHandler2 with its own integer code. downloadQuestions uses
 * saved settings to decide whether to resume a paged download for one curriculum, level and
 * subject, start a new one, or do nothing. downloadQuestionPage then sends one page on a new
 * thread, with a DownloadQuestionsListener that carries every setting key. checkAllSynced reports
 * to the listener once all six completion flags are set.
 */
package app.sync;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.garvatix.Contest;
import app.garvatix.ContestDatabase;
import app.garvatix.GarvaTix;
import app.ui.MessageHandler;
import app.listeners.SyncCallback;
import app.prefs.SettingsPreferences;
import app.sync2.ResponseImporter;
import app.threading.MessageRunnable;
import com.android.volley.VolleyError;

public final class QuestionSyncManager {
    public final ResponseImporter questionFetcher;
    /**
     * Completion flags start false; checkAllSynced calls the listener only when every one of the
     * six is true.
     */
    public boolean contestsSynced, booksSynced, curriculumsSynced, questionsSynced, studentsSynced, quizzesSynced;

    public final GarvaTix store;
    public final Context context;
    public final SyncCallback listener;

    /**
     * All network work happens here, and only when syncNeeded is true; with false, only the fields
     * are set and no request is sent.
     */
    public QuestionSyncManager(GarvaTix garvaTix, Context appContext, SyncCallback cb, boolean syncNeeded) {
        this.store = garvaTix;
        this.context = appContext;
        this.listener = cb;
        this.questionFetcher = new ResponseImporter(garvaTix);
        System.out.println((Object) "SyncNormalQuestionStore");
        if (syncNeeded) {
            System.out.println((Object) "syncForNeededQuestions");
            // The query selects at most 30 contests whose all-questions-downloaded column is still
            // 0, so one construction handles a bounded batch and the rest wait for a later run.
            ContestDatabase cdb = ContestDatabase.provider.getInstance(appContext);
            ArrayList contests = new ArrayList();
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("SELECT * FROM ");
            queryBuilder.append(cdb.contestTable);
            queryBuilder.append(" WHERE ");
            queryBuilder.append(cdb.allQuestionsDownloadedColumn);
            queryBuilder.append(" = 0 limit 30");
            String query = queryBuilder.toString();
            SQLiteDatabase database = cdb.readDatabase;
            Cursor cursor = database.rawQuery(query, null);
            if(cursor.moveToFirst()) {
                do {
                    // Contests are read without their questions, since only the id is used below.
                    contests.add(cdb.readContestWithoutQuestions(cursor));
                }
                while(cursor.moveToNext());
            }
            cursor.close();
            if(contests.isEmpty()) {
                System.out.println((Object) "Did not find unsynced contests ");
            }
            // Each contest gets its own request and its own SyncResponseHandler2 with code 0.
            for(Object item: contests) {
                Contest contest = (Contest)item;
                System.out.println((Object) ("contest id: " + contest.id));
                // Held in a local so the anonymous callback can bind it as the ? argument of the
                // UPDATE.
                long contestId = contest.id;

                    System.out.println((Object)("Contest Id to download for " + contestId));
                    String url = "https://questions-api.example/questionstore/questions/forContestQuestionDownload?contestId=" + contest.id;
                    ApiRequest request = new ApiRequest(url, (JSONObject)null, appContext);
                    SyncResponseHandler2 saver = new SyncResponseHandler2(this, 0);
                    // after the contest's questions are handled, the contest is not asked for again
                    request.callback = new ResponseHandler() {
                        public void onError(VolleyError error) {
                            saver.onError(error);
                        }

                        public void onResponse(JSONObject response) throws JSONException {
                            saver.onResponse(response);
                            // This runs only after saver.onResponse returns normally; if that
                            // throws, or the request fails through onError, the column stays 0 and
                            // the contest is selected again on a later sync.
                            cdb.getWritableDatabase().execSQL("UPDATE " + cdb.contestTable + " SET " + cdb.allQuestionsDownloadedColumn + " = 1 WHERE "
                                    + cdb.contestIdColumn + " = ?", new Object[]{contestId});
                        }
                    };
                    request.send(0);
            }
            System.out.println((Object) "syncBooks() {");
            try {
                ApiRequest booksRequest = new ApiRequest("https://questions-api.example/questionstore/book/all", (JSONObject)null, this.context);
                booksRequest.callback = new SyncResponseHandler2(this, 1);
                booksRequest.send(0);
            }
            catch(Exception e) {
                // the request code may throw JSONException without declaring it
                if(!(e instanceof JSONException)) {
                    // Any other exception leaves the constructor here, so the curriculum request
                    // below is not sent.
                    throw e;
                }
                e.printStackTrace();
            }
            // The curriculum request carries an empty JSON body, while the contest and book
            // requests pass null.
            JSONObject obj = new JSONObject();
            ApiRequest curriculumsRequest = new ApiRequest("https://write-api.example/tostudent/getcurriculums.php", obj, this.context);
            curriculumsRequest.callback = new SyncResponseHandler2(this, 2);
            curriculumsRequest.send(1);
        }
    }

    public final void checkAllSynced() {
        if(this.studentsSynced && this.booksSynced && this.curriculumsSynced && this.questionsSynced && this.contestsSynced && this.quizzesSynced) {
            this.listener.done();
        }
    }

    /**
     * Every setting key comes from the three ids; for example curriculum 3, level 2 and subject 7
     * give questionsLastUpdate-3-2-7 plus suffixed keys such as
     * questionsLastUpdate-3-2-7pagingSize, and startUpdate-3-2-7 for the resume timer.
     */
    public final void downloadQuestions(long curriculum, long level, long subject) {
        SettingsPreferences settingsPreferences = new SettingsPreferences(this.context);
        String settingKey = "questionsLastUpdate-" + curriculum + "-" + level + "-" + subject;
        String settingKeyCurrentUpdateId = "questionsLastUpdate-" + curriculum + "-" + level + "-" + subject + "updateId";
        String settingKeyPagingSize = "questionsLastUpdate-" + curriculum + "-" + level + "-" + subject + "pagingSize";
        String settingKeyLastSuccessPage = "questionsLastUpdate-" + curriculum + "-" + level + "-" + subject + "lastSuccessPage";
        String settingKeyPagesCount = "questionsLastUpdate-" + curriculum + "-" + level + "-" + subject + "pagesCount";
        String settingKeyStartUpdate = "startUpdate-" + curriculum + "-" + level + "-" + subject;
        int lastUpdateId = settingsPreferences.getInt(settingKeyCurrentUpdateId);
        int pagingSize = settingsPreferences.getInt(settingKeyPagingSize);
        int lastSuccessPage = settingsPreferences.getInt(settingKeyLastSuccessPage);
        int pagesCount = settingsPreferences.getInt(settingKeyPagesCount);
        System.out.println((Object) ("Pages count " + pagesCount));
        System.out.println((Object) ("DownloadQuestions entry lastSuccessPage: " + lastSuccessPage + ", pagesCount: " + pagesCount));
        // The next page follows the last saved success; for example lastSuccessPage 4 with
        // pagesCount 10 gives page 5, which is below the count and so counts as an unfinished run.
        int page = lastSuccessPage + 1;
        if(page < pagesCount) {
            System.out.println((Object) "DownloadQuestions: Did not complete last request");
            // A resume goes ahead only when the start-update key is due under the longer interval;
            // otherwise the method returns and the partial progress stays stored. A resumed run
            // keeps the stored paging size and update id.
            if(settingsPreferences.isDue(settingKeyStartUpdate, 0x493E0L)) {
                lastUpdateId = settingsPreferences.getInt(settingKeyCurrentUpdateId);
            }
            else {
                return;
            }
        }
        else if(!settingsPreferences.isDue(settingKey, 1L)) {
            System.out.println((Object) "DownloadQuestions: Does not qualify any category");
            return;
        }
        else {
            System.out.println((Object) "DownloadQuestions: Completely a new request");
            // A new run starts at page 0 with 200 items per request but still sends the stored
            // lastUpdateId.
            page = 0;
            pagingSize = 200;
        }
        // page is passed in the slot that downloadQuestionPage calls lastSuccessPage, and there it
        // becomes the page query parameter.
        this.downloadQuestionPage(settingsPreferences, lastUpdateId, curriculum, pagingSize, page, settingKey, settingKeyPagingSize, settingKeyLastSuccessPage, settingKeyPagesCount, settingKeyCurrentUpdateId, level, subject);
    }

    public final void downloadQuestionPage(SettingsPreferences settingsPreferences, int lastUpdateId, long curriculum, int pagingSize, int lastSuccessPage, String settingKey, String settingKeyPagingSize, String settingKeyLastSuccessPage, String settingKeyPagesCount, String settingKeyCurrentUpdateId, long level, long subject) {
        String SECURE_API = "https://questions-api.example";
        // Every query value comes straight from the arguments: pagingSize becomes size, and
        // lastSuccessPage becomes page.
        String URL = SECURE_API + "/questionstore/questions/get/all/level/and/subject?lastUpdateId=" + lastUpdateId + "&model=gpt-3.5-turbo-0125&curriculum=" + curriculum + "&level=" + level + "&subject=" + subject + "&size=" + pagingSize + "&page=" + lastSuccessPage;
        System.out.println((Object) "Inside question downloader");
        ApiRequest request = new ApiRequest(URL, new JSONObject(), this.context);
        try {
            // The listener is built from the same keys and values used for this request, together
            // with this manager.
            request.callback = new DownloadQuestionsListener(settingsPreferences, settingKey, settingKeyPagingSize, pagingSize, settingKeyLastSuccessPage, lastSuccessPage, settingKeyPagesCount, this, lastUpdateId, curriculum, settingKeyCurrentUpdateId, level, subject);
            System.out.println((Object) "before execute");
            // The handler is bound to the calling thread's looper, and myLooper returns null when
            // that thread has none. The request is handed to a new thread, and this method returns
            // without waiting for it.
            Looper looper = Looper.myLooper();
            MessageHandler handler = new MessageHandler(request, looper, 9);
            Thread thread = new Thread(new MessageRunnable(handler));
            System.out.println((Object) "thread start");
            thread.start();
            System.out.println((Object) "after execute");
        }
        catch(Exception e) {
            // the request code may throw JSONException without declaring it
            if(!(e instanceof JSONException)) {
                throw e;
            }
            e.printStackTrace();
        }
        System.out.println((Object) "left execute");
    }
}
