package app.sync;

import org.json.JSONObject;

import app.core.QuestionCallback;
import app.net.ErrorResponse;
import app.parsers.ContestParser;
import app.util.Intrinsics;
import coroutine.Continuation2;
import coroutine.Dispatcher;
import coroutine.Dispatchers;
import coroutine.Function2;
import coroutine.Main;
import coroutine.Scope;

public final class DownloadQuestionsListener implements ResponseHandler {

    public final QuestionCallback callback;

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

    public DownloadQuestionsListener(QuestionCallback callback,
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
     public final void onError(ErrorResponse error) {
        System.out.println("DownloadQuestions: Error loading questions");
    }

    @Override
     public final void onResponse(JSONObject response) {
        Intrinsics.checkNotNullParameter(response, "response");

        Dispatcher defaultDispatcher = Dispatchers.Default;
        Scope mainScope = ContestParser.scopeOf(Main.INSTANCE);

        ContestParser.launch(mainScope, null, 0, (Function2) (new SaveQuestionsJob(this.callback, this.endpoint, response, this.requestTag, this.offset, this.updatedAfter, this.limit, this.subjectName, this.manager, this.levelId, this.curriculumId, this.model, this.topicId, this.subtopicId, (Continuation2) null)), 3);
    }
}
