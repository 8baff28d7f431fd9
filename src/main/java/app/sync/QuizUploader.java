/*
 * Uploads at most one locally recorded quiz that has no online id yet. The code scans
 * quiz_database rows where quizOnlineId is null and takes the first one whose student exists in
 * the student database. It builds a JSON object from the quiz fields and the quiz's question rows
 * in question_table, then sends it to the quiz-done endpoint with a ServerResponseHandler. If no
 * quiz qualifies, the listener is told done at once. Construction starts the whole upload.
 */
package app.sync;

import android.content.Context;
import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.garvatix.QuizDatabase;
import app.garvatix.StudentDatabase;
import app.prefs.InstallPreferences;
import app.callbacks.ServerResponseHandler;
import app.listeners.SyncCallback;
import models.QuizResult2;
import models.Student;

public final class QuizUploader {
    public final QuizDatabase quizStore;
    public final Context context;
    public final SyncCallback listener;

    public QuizUploader(QuizDatabase quizStore, Context context, SyncCallback listener) {
        this.quizStore = quizStore;
        this.context = context;
        this.listener = listener;
        // The upload starts only after all three fields are assigned, since the response handler
        // receives this object and the empty case calls the listener.
        this.uploadQuizzes();
    }

    public final void uploadQuizzes() {
        try {
            JSONObject object = null;
            System.out.println((Object) "uploadQuizes");
            QuizDatabase store = this.quizStore;

            StudentDatabase studentDatabase = StudentDatabase.companion.getInstance(store.context);
            Cursor match = store.getReader().rawQuery("SELECT * FROM quiz_database WHERE quizOnlineId IS NULL", null);
            if (match.moveToFirst()) {
                // The loop stops at the first quiz whose student is found. Quizzes with no local
                // student are skipped, printing Continuing, so each call sends one quiz at most.
                while (true) {
                    JSONObject quizJson = new JSONObject();
                    QuizResult2 newQuizFound = QuizDatabase.cursorToQuiz(match);
                    System.out.println("Inid: " + newQuizFound.inId);
                    // instanceof is also false when getStudent returns null, so missing students
                    // are skipped.
                    if (studentDatabase.getStudent(newQuizFound.inId) instanceof Student) {
                        quizJson.put("inid", newQuizFound.quizInId);
                        quizJson.put("subjectId", newQuizFound.subjectId);
                        Student student = studentDatabase.getStudent(newQuizFound.inId);
                        // The uploaded studentId is the student's id field, looked up by the
                        // quiz's inId.
                        quizJson.put("studentId", student != null ? Long.valueOf(student.id) : null);
                        quizJson.put("score", newQuizFound.score);
                        quizJson.put("installId", InstallPreferences.helper.getInstallId(store.context));
                        quizJson.put("category", newQuizFound.category);
                        quizJson.put("overall", newQuizFound.overall);
                        quizJson.put("deleted", newQuizFound.deleted);
                        // Every space is replaced with T, so a stored value shaped YYYY-MM-DD
                        // hh:mm:ss is sent as YYYY-MM-DDThh:mm:ss; the same applies to endDate.
                        quizJson.put("startDate", newQuizFound.startTime.replace(" ", "T"));
                        quizJson.put("endDate", newQuizFound.endTime.replace(" ", "T"));
                        int quizInId = newQuizFound.quizInId;
                        JSONArray questions = new JSONArray();
                        // quizInId is an int, so it is concatenated into the SQL without quoting.
                        String query = "SELECT * FROM question_table WHERE quizInId = " + quizInId + " ";
                        Cursor questionsCursor = store.getReader().rawQuery(query, (String[]) null);
                        if (questionsCursor.moveToFirst()) {
                            while (true) {
                                JSONObject question = new JSONObject();
                                question.put("questionId", questionsCursor.getLong(questionsCursor.getColumnIndex("questionId")));
                                question.put("numbering", questionsCursor.getLong(questionsCursor.getColumnIndex("numbering")));
                                String choice = store.SELECTED_CHOICE_COLUMN;
                                question.put("selectedChoice", questionsCursor.getLong(questionsCursor.getColumnIndex(choice)));
                                // gotCorrect is stored as a number and sent as a boolean: true for
                                // any value above 0, false for 0.
                                question.put("gotCorrect", questionsCursor.getLong(questionsCursor.getColumnIndex("gotCorrect")) > 0L);
                                question.put("choicesOrder", questionsCursor.getString(questionsCursor.getColumnIndex(store.CHOICES_ORDER_COLUMN)));
                                int selectedChoice = questionsCursor.getColumnIndex(choice);
                                System.out.println("selected_choice: " + questionsCursor.getLong(selectedChoice));
                                questions.put(question);
                                if (!questionsCursor.moveToNext()) {
                                    break;
                                }
                            }
                        }
                        questionsCursor.close();
                        quizJson.put("questions", questions);
                        // The count is the number of question rows found, and 0 when the quiz has
                        // none.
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
            match.close();


            // object stays null when the table is empty or no quiz has a known student.
            if (object == null) {
                System.out.println((Object) "no quiz done");
                this.listener.done();
                return;
            }
            ApiRequest request = new ApiRequest("https://questions-api.example/quizdone/add", object, context);
            request.callback = new ServerResponseHandler(this, 6);
            request.send(1);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked; in that case nothing is sent and the listener
            // is not called.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
