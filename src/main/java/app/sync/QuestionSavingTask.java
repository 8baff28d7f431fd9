/*
 * Imports one batch of questions from a server reply into the local database as a coroutine body.
 * Each element of the reply's "entity" array becomes a Question with its Choice list, and all of
 * them are saved inside a single write transaction on the importer's database, with progress
 * logged every 30 questions. The largest updateId seen is written under updateIdKey through the
 * SettingsPreferences only after the transaction ends normally, so a batch that throws leaves the
 * stored id unchanged. The body never suspends, so invoke runs it to completion before returning.
 */
package app.sync;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.prefs.InstallPreferences;
import app.prefs.SettingsPreferences;
import app.garvatix.GarvaTix;
import app.sync2.ResponseImporter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import models.Choice;
import models.Question;
import text.StringFormat;

/**
 * Arity 2 matches a coroutine lambda taking a scope and a continuation; the four fields are the
 * captured state that create copies into every new instance.
 */
public final class QuestionSavingTask extends SuspendLambda implements Function2<Object, Object, Object> {

     public final QuestionSyncManager owner;

     public final JSONObject response;

     /**
      * Settings store that receives the highest updateId through saveInt(id, updateIdKey).
      */
     public final SettingsPreferences callback;

     public final String updateIdKey;

    public QuestionSavingTask(QuestionSyncManager owner,
                              JSONObject response,
                              SettingsPreferences callback,
                              String updateIdKey,
                              Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.response = response;
        this.callback = callback;
        this.updateIdKey = updateIdKey;
    }

    @Override
     public final Continuation create(Object result, Continuation completion) {
        // Copies the captured state into a new instance bound to completion; result is ignored
        // because the task takes no input besides its scope.
        return new QuestionSavingTask(owner, response, callback, updateIdKey, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body has no suspension points, so invokeSuspend finishes the whole import here, and
        // Unit is returned whatever it returned.
        QuestionSavingTask saving = (QuestionSavingTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit p2 = Unit.INSTANCE;
        saving.invokeSuspend(p2);
        return p2;
    }

    @Override
     public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failure passed in as result before any work starts.
            ResultKt.throwOnFailure(result);
            ResponseImporter importer = owner.questionFetcher;
            JSONObject questionsResponse = response;
            importer.getClass();
            Intrinsics.checkNotNullParameter(questionsResponse, "response");

            GarvaTix db = importer.database;
            InstallPreferences results = new InstallPreferences(db.context);
            JSONArray questionsArray = questionsResponse.getJSONArray("entity");
            // Stays null for an empty array or when no updateId exceeded 0, and then no setting is
            // written.
            Integer latestUpdateId = null;
            if (questionsArray.length() != 0) {
                int max = questionsArray.length();
                db.getWriter().beginTransaction();
                int greatestUpdateId = 0;
                // The transaction also ends when a question fails to parse, and its writes are undone
                try {
                    int i = 0;
                    while (i < max) {
                        // Logs at i = 0, 30, 60 and so on; with 75 questions the messages are
                        // 0/75, 30/75 and 60/75, with no final 75/75.
                        if (i % 30 == 0) {
                            String message = "Saved " + i + "/" + max + " questions ";
                            System.out.println(message);
                            results.log("Saved " + i + "/" + max + " questions ");
                        }

                        Question question = new Question();
                        question.id = questionsArray.getJSONObject(i).getLong("id");
                        question.text = questionsArray.getJSONObject(i).getString("string");
                        question.explanation = questionsArray.getJSONObject(i).getString("explanation");
                        question.deleted = questionsArray.getJSONObject(i).getBoolean("deleted");
                        // subtopic is optional; without it topicId keeps whatever default a new
                        // Question has.
                        if (questionsArray.getJSONObject(i).has("subtopic")) {
                            question.topicId = questionsArray.getJSONObject(i).getJSONObject("subtopic").getLong("id");
                        }
                        question.levelId = questionsArray.getJSONObject(i).getLong("cgroup");
                        question.imageLevel = questionsArray.getJSONObject(i).getInt("imageLevel");
                        // The assignment happens inside the concat call, so updateId is already
                        // set when it is compared below.
                        String updateMessage = StringFormat.concat("question.updateId:", question.updateId = questionsArray.getJSONObject(i).getInt("updateId"));
                        System.out.println(updateMessage);
                        // Keeps a running maximum from 0, so updateIds 5, 12, 9 leave 12, while
                        // zero or negative ids are never recorded.
                        if (question.updateId > greatestUpdateId) {
                            greatestUpdateId = question.updateId;
                        }

                        question.bookId = questionsArray.getJSONObject(i).getString("bookModel");
                        question.updatedAt = questionsArray.getJSONObject(i).getString("updatedAt");
                        JSONArray choicesArray = questionsArray.getJSONObject(i).getJSONArray("choices");
                        Intrinsics.checkNotNullExpressionValue(choicesArray, "questionsArray.getJSONOb\u2026).getJSONArray(\"choices\")");
                        int choiceCount = choicesArray.length();
                        for (int j = 0; j < choiceCount; ++j) {
                            Choice choice = new Choice();
                            choice.id = choicesArray.getJSONObject(j).getLong("id");
                            String typeRaw = choicesArray.getJSONObject(j).getString("type");
                            Intrinsics.checkNotNullExpressionValue(typeRaw, "choicesArray.getJSONObject(i).getString(\"type\")");
                            // Trims characters with codes 32 or below from both ends: startIdx
                            // advances to the first visible character, then endIdx walks back past
                            // trailing ones. For " right\n" this yields "right"; an all-blank type
                            // yields an empty string.
                            int startIdx = 0;
                            int endIdx = typeRaw.length() - 1;
                            boolean foundNonWhitespace = false;
                            while (startIdx <= endIdx) {
                                boolean isWhitespace = Intrinsics.compare(typeRaw.charAt(!foundNonWhitespace ? startIdx : endIdx), 32) <= 0;
                                if (!foundNonWhitespace) {
                                    if (!isWhitespace) {
                                        foundNonWhitespace = true;
                                    } else {
                                        ++startIdx;
                                    }
                                } else if (!isWhitespace) {
                                    break;
                                } else {
                                    --endIdx;
                                }
                            }
                            String typeValue = typeRaw.subSequence(startIdx, endIdx + 1).toString();
                            // Exact, case-sensitive match, so "Right" or "correct" count as wrong
                            // answers.
                            choice.isCorrect = Intrinsics.areEqual(typeValue, "right");
                            choice.questionId = question.id;
                            choice.text = choicesArray.getJSONObject(j).getString("value");
                            if (!choicesArray.getJSONObject(j).isNull("image")) {
                                choicesArray.getJSONObject(j).getLong("image");
                            }

                            ArrayList target;
                            if (choice.isCorrect) {
                                target = question.getChoices();
                            } else {
                                target = question.getChoices();
                            }

                            Intrinsics.checkNotNull(target);
                            target.add(choice);
                        }
                        // Saved inside the open transaction; nothing is committed until every
                        // question in the batch has parsed and been saved.
                        db.saveQuestion(question);

                        ++i;
                    }

                    db.getWriter().setTransactionSuccessful();
                } finally {
                    db.getWriter().endTransaction();
                }
                System.out.println("one saving questions");
                // Only a positive maximum is kept, matching the start value of 0.
                if (greatestUpdateId != 0) {
                    latestUpdateId = greatestUpdateId;
                }
            }

            if (latestUpdateId != null) {
                String tag = this.updateIdKey;
                int id = latestUpdateId;
                // Arguments go as (value, key), with the id first and the setting key second.
                callback.saveInt(id, tag);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // JSONException and other checked throwables leave unwrapped, so callers see the
            // original exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
