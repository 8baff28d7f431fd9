package app.sync;

import org.json.JSONObject;

import app.prefs.SettingsPreferences;
import com.android.volley.VolleyError;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadQuestionsListener implements ResponseHandler {

    public final SettingsPreferences callback;

     public final String endpoint;

     public final String requestTag;

     public final int offset;

     public final String updatedAfter;

     public final int limit;

     public final String subjectName;

     public final QuestionSyncManager manager;

     public final int levelId;

     public final long curriculumId;

     public final String model;

     public final long topicId;

     public final long subtopicId;

    public DownloadQuestionsListener(SettingsPreferences callback,
                                     String endpoint,
                                     String requestTag,
                                     int offset,
                                     String updatedAfter,
                                     int limit,
                                     String subjectName,
                                     QuestionSyncManager manager,
                                     int levelId,
                                     long curriculumId,
                                     String model,
                                     long topicId,
                                     long subtopicId) {
        this.callback = callback;
        this.endpoint = endpoint;
        this.requestTag = requestTag;
        this.offset = offset;
        this.updatedAfter = updatedAfter;
        this.limit = limit;
        this.subjectName = subjectName;
        this.manager = manager;
        this.levelId = levelId;
        this.curriculumId = curriculumId;
        this.model = model;
        this.topicId = topicId;
        this.subtopicId = subtopicId;
    }

    @Override
     public final void onError(VolleyError error) {
        System.out.println("DownloadQuestions: Error loading questions");
        this.manager.listener.onCancel();
    }

    @Override
     public final void onResponse(JSONObject response) {
        Intrinsics.checkNotNullParameter(response, "response");

        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (new SaveQuestionsJob(this.callback, this.endpoint, response, this.requestTag, this.offset, this.updatedAfter, this.limit, this.subjectName, this.manager, this.levelId, this.curriculumId, this.model, this.topicId, this.subtopicId, (Continuation) null)));
    }
}
