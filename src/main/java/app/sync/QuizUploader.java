package app.sync;

import android.content.Context;
import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.garvatix.DbConstants;
import app.garvatix.StudentDatabase;
import app.settings.InstallationHelper;
import app.callbacks.ServerResponseHandler;
import app.listeners.DefaultSyncCallback;
import app.listeners.SyncCallback;
import models.Quiz;
import models.Student;

public final class QuizUploader {
    public final DbConstants quizStore;
    public final Context context;
    public final SyncCallback listener;

    public QuizUploader(DbConstants quizStore, Context context, DefaultSyncCallback listener) {
        this.quizStore = quizStore;
        this.context = context;
        this.listener = listener;
        this.uploadQuizzes();
    }

    public final void uploadQuizzes() {
        try {
            JSONObject object = null;
            System.out.println((Object) "uploadQuizes");
            DbConstants store = this.quizStore;

            StudentDatabase studentDatabase = StudentDatabase.companion.getDatabase(store.context);
            Cursor match = store.getDatabase().rawQuery("SELECT * FROM quiz_database WHERE quizOnlineId IS NULL", null);
            if (match.moveToFirst()) {
                while (true) {
                    JSONObject quizJson = new JSONObject();
                    Quiz newQuizFound = DbConstants.readQuiz(match);
                    System.out.println("Inid: " + newQuizFound.studentId);
                    if (studentDatabase.getStudent(newQuizFound.studentId) instanceof Student) {
                        quizJson.put("inid", newQuizFound.inid);
                        quizJson.put("subjectId", newQuizFound.subjectId);
                        Student student = studentDatabase.getStudent(newQuizFound.studentId);
                        quizJson.put("studentId", student != null ? Long.valueOf(student.id) : null);
                        quizJson.put("score", newQuizFound.score);
                        quizJson.put("installId", InstallationHelper.companion.getInstallId(store.context));
                        quizJson.put("category", newQuizFound.category);
                        quizJson.put("overall", newQuizFound.overall);
                        quizJson.put("deleted", newQuizFound.deleted);
                        quizJson.put("startDate", jc.i_2.b1(newQuizFound.startDate, " ", "T"));
                        quizJson.put("endDate", jc.i_2.b1(newQuizFound.endDate, " ", "T"));
                        int quizInId = newQuizFound.inid;
                        JSONArray questions = new JSONArray();
                        String query = "SELECT * FROM question_table WHERE quizInId = " + quizInId + " ";
                        Cursor questionsCursor = store.getDatabase().rawQuery(query, (String[]) null);
                        if (questionsCursor.moveToFirst()) {
                            while (true) {
                                JSONObject question = new JSONObject();
                                question.put("questionId", questionsCursor.getLong(questionsCursor.getColumnIndex("questionId")));
                                question.put("numbering", questionsCursor.getLong(questionsCursor.getColumnIndex("numbering")));
                                String choice = store.selectedChoiceColumn;
                                question.put("selectedChoice", questionsCursor.getLong(questionsCursor.getColumnIndex(choice)));
                                question.put("gotCorrect", questionsCursor.getLong(questionsCursor.getColumnIndex("gotCorrect")) > 0L);
                                question.put("choicesOrder", questionsCursor.getString(questionsCursor.getColumnIndex(store.choicesOrderColumn)));
                                int selectedChoice = questionsCursor.getColumnIndex(choice);
                                System.out.println("selected_choice: " + questionsCursor.getLong(selectedChoice));
                                questions.put(question);
                                if (!questionsCursor.moveToNext()) {
                                    break;
                                }
                            }
                        }
                        quizJson.put("questions", questions);
                        quizJson.put("questionsCount", questions.length());
                        object = quizJson;
                        break;
                    }
                    System.out.println((Object) "Continuing");
                    if (!match.moveToNext()) break;
                }
            } else {
                System.out.println((Object) "No quiz in db");
            }


            if (object == null) {
                System.out.println((Object) "no quiz done");
                return;
            }
            ApiRequest request = new ApiRequest("https://questions-api.example/quizdone/add", object, context);
            request.callback = new ServerResponseHandler(this, 6);
            request.send2(1);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
