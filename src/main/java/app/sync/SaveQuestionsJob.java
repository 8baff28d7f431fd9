/*
 * Coroutine body that handles one downloaded page of a paged question download for a curriculum,
 * level and subject. It saves the page with QuestionSavingTask and records the paging size, this
 * page and the page count under the caller's keys. If more pages remain, it restamps the
 * startUpdate key and asks the manager for the next page with the same keys. Otherwise it stamps
 * settingKey and calls the manager's listener. Pages chain job to job through the manager until
 * page + 1 reaches pagesCount.
 */
package app.sync;

import org.json.JSONObject;

import app.prefs.SettingsPreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves one downloaded page of questions and keeps the paging state of the download in the
 * settings: the next page is requested until the reply's pagesCount is reached; then the download
 * is stamped as done and the manager's listener is told.
 */
public final class SaveQuestionsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsPreferences settings;
    public final String settingKey;
    public final JSONObject response;
    public final String settingKeyPagingSize;
    public final int pagingSize;
    public final String settingKeyLastSuccessPage;
    /**
     * Zero-based page number. The default page count of page + 1 makes a reply without pagesCount
     * count as the last page.
     */
    public final int page;
    public final String settingKeyPagesCount;
    public final QuestionSyncManager manager;
    public final int lastUpdateId;
    public final long curriculum;
    public final String settingKeyCurrentUpdateId;
    public final long level;
    public final long subject;

    public SaveQuestionsJob(SettingsPreferences settings,
                            String settingKey,
                            JSONObject response,
                            String settingKeyPagingSize,
                            int pagingSize,
                            String settingKeyLastSuccessPage,
                            int page,
                            String settingKeyPagesCount,
                            QuestionSyncManager manager,
                            int lastUpdateId,
                            long curriculum,
                            String settingKeyCurrentUpdateId,
                            long level,
                            long subject,
                            Continuation completion) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, completion);
        this.settings = settings;
        this.settingKey = settingKey;
        this.response = response;
        this.settingKeyPagingSize = settingKeyPagingSize;
        this.pagingSize = pagingSize;
        this.settingKeyLastSuccessPage = settingKeyLastSuccessPage;
        this.page = page;
        this.settingKeyPagesCount = settingKeyPagesCount;
        this.manager = manager;
        this.lastUpdateId = lastUpdateId;
        this.curriculum = curriculum;
        this.settingKeyCurrentUpdateId = settingKeyCurrentUpdateId;
        this.level = level;
        this.subject = subject;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh job carrying the same captured values, so each run starts from its own
        // instance with the new completion.
        return new SaveQuestionsJob(settings, settingKey, response, settingKeyPagingSize, pagingSize, settingKeyLastSuccessPage, page, settingKeyPagesCount, manager, lastUpdateId, curriculum, settingKeyCurrentUpdateId, level, subject, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveQuestionsJob job = (SaveQuestionsJob) create((CoroutineScope) scope, (Continuation) continuation);
        // The page handling runs to its end inside this call, and the Unit it returns is the
        // result.
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the result is rethrown before any work, as a suspend lambda body
        // requires.
        ResultKt.throwOnFailure(result);
        // Saves the page's questions; the greatest updateId is stored under the update id key
        new QuestionSavingTask(manager, response, settings, settingKeyCurrentUpdateId, null).invokeSuspend(Unit.INSTANCE);

        // A reply without a page count is the only page
        int pagesCount = response.optInt("pagesCount", page + 1);
        // These three values are saved before the next page is requested, so the settings already
        // hold the last saved page while the next one downloads.
        settings.saveInt(pagingSize, settingKeyPagingSize);
        settings.saveInt(page, settingKeyLastSuccessPage);
        settings.saveInt(pagesCount, settingKeyPagesCount);
        long now = System.currentTimeMillis();
        // With pagesCount 3: page 0 requests 1 and page 1 requests 2; at page 2, 3 < 3 is false,
        // so the download finishes.
        if (page + 1 < pagesCount) {
            // The key combines the three ids, e.g. curriculum 2, level 5 and subject 9 give
            // "startUpdate-2-5-9". commit writes synchronously, so the stamp is stored before the
            // next request starts.
            settings.prefs.edit().putLong("startUpdate-" + curriculum + "-" + level + "-" + subject, now).commit();
            // Only the page number advances; lastUpdateId, the paging size and every key are
            // passed on unchanged.
            manager.downloadQuestionPage(settings, lastUpdateId, curriculum, pagingSize, page + 1, settingKey, settingKeyPagingSize, settingKeyLastSuccessPage, settingKeyPagesCount, settingKeyCurrentUpdateId, level, subject);
        } else {
            // settingKey receives the completion time only after the last page has been saved.
            settings.prefs.edit().putLong(settingKey, now).commit();
            System.out.println("DownloadQuestions: all " + pagesCount + " pages saved");
            // manager.listener must be set by now, or this call throws a NullPointerException.
            manager.listener.onConfirm();
        }
        return Unit.INSTANCE;
    }
}
