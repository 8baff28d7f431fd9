/*
 * Handles the reply to one page of a question download. A failed request only logs and tells the
 * sync manager's listener to cancel. A successful reply goes to a SaveQuestionsJob coroutine on
 * the main dispatcher, together with every setting key, paging value and curriculum, level and
 * subject id captured at construction. The fields exist only to be forwarded to that job, so they
 * must describe the request that produced the reply.
 */
package app.sync;

import org.json.JSONObject;

import app.prefs.SettingsPreferences;
import com.android.volley.VolleyError;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadQuestionsListener implements ResponseHandler {

    public final SettingsPreferences settings;

     public final String settingKey;

     public final String settingKeyPagingSize;

     public final int pagingSize;

     public final String settingKeyLastSuccessPage;

     public final int page;

     public final String settingKeyPagesCount;

     public final QuestionSyncManager manager;

     public final int lastUpdateId;

     public final long curriculum;

     public final String settingKeyCurrentUpdateId;

     public final long level;

     public final long subject;

    /**
     * Each argument is stored unchanged and later passed, in the same order, to SaveQuestionsJob;
     * nothing is validated here.
     */
    public DownloadQuestionsListener(SettingsPreferences settings,
                                     String settingKey,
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
                                     long subject) {
        this.settings = settings;
        this.settingKey = settingKey;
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
     public final void onError(VolleyError error) {
        System.out.println("DownloadQuestions: Error loading questions");
        // Any Volley failure, whatever its status or cause, cancels through the manager's
        // listener; the page is not retried here.
        this.manager.listener.onCancel();
    }

    @Override
     public final void onResponse(JSONObject response) {
        Intrinsics.checkNotNullParameter(response, "response");

        // A fresh scope bound to the main dispatcher is built for every response, so the job runs
        // on the main thread and is not tied to any other scope's cancellation.
        CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

        // The continuation is null because launch supplies its own when it creates the coroutine
        // from this lambda; the argument order must match SaveQuestionsJob's constructor exactly.
        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (new SaveQuestionsJob(this.settings, this.settingKey, response, this.settingKeyPagingSize, this.pagingSize, this.settingKeyLastSuccessPage, this.page, this.settingKeyPagesCount, this.manager, this.lastUpdateId, this.curriculum, this.settingKeyCurrentUpdateId, this.level, this.subject, (Continuation) null)));
    }
}
