/*
 * Runs one import of a server response on a separate thread and reports progress and completion to
 * a Handler through empty messages carrying codes. Mode 0 reads "questions" and "choices", builds
 * Question objects, attaches each choice to its question by id, and then saves every question
 * through the database. Any other mode upserts topics from "details" into topic_table. Code -2
 * accompanies each progress line logged through InstallPreferences, 1 marks a finished import, and
 * -1 marks a response whose result is not 1.
 */
package app.sync2;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;

import models.Choice;
import models.Question;

import java.util.ArrayList;

import app.prefs.InstallPreferences;

import app.garvatix.GarvaTix;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SyncThread extends Thread {
    /**
     * Selects the branch in run(): 0 imports questions and choices, and every other value imports
     * topics.
     */
    public final int mode;
    public final ResponseImporter importer;
    public final JSONObject response;
    /**
     * Receives codes -2, 1 and -1. They are sent from this background thread and handled on the
     * looper the Handler is bound to.
     */
    public final Handler handler;


    public SyncThread(ResponseImporter importer, JSONObject response, Handler handler, int mode) {
        this.mode = mode;
        this.importer = importer;
        this.response = response;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0: {
                    final InstallPreferences progress = new InstallPreferences(importer.database.context);
                    final JSONArray questionsArr = response.getJSONArray( "questions");
                    // An empty questions array ends the import at once with message 1, without
                    // reading "choices". In that case a response with no "choices" key is still
                    // accepted.
                    if (questionsArr.length() == 0 ) {
                        handler.sendEmptyMessage(1);
                        break;
                    }

                    final JSONArray choiceArr = response.getJSONArray("choices");
                    // questionIds and prepareingQuestions are appended together, so index k in one
                    // matches index k in the other. The choice lookup below depends on that.
                    final ArrayList<Long> questionIds = new ArrayList<>();
                    final ArrayList <Question> prepareingQuestions = new ArrayList<>();

                    final int qlength = questionsArr.length();
                    for (int i = 0; i < qlength; i++) {
                        // Logs every 30th item; the i == 0 test is already covered by the modulo.
                        // With 65 questions it logs at 0, 30 and 60, and never at the final count.
                        if (i % 30 == 0 || i == 0) {
                            progress.log("Prepared " +i + "/" + qlength + " questions ");
                            handler.sendEmptyMessage(-2);
                        }

                        final Question question = new Question();

                        question.id = questionsArr.getJSONObject(i).getLong ("id");
                        question.text = questionsArr.getJSONObject(i).getString("string");
                        // A question without a subtopic key is printed and keeps the topicId that
                        // Question starts with. The cgroup, image_level and updated_at fields are
                        // still required and throw if absent.
                        if (!questionsArr.getJSONObject(i).has("subtopic")) {
                            JSONObject questionJson = questionsArr.getJSONObject(i);
                            System.out.println(questionJson);
                        } else {
                            question.topicId = questionsArr.getJSONObject(i).getLong("subtopic");
                        }

                        question.levelId = questionsArr.getJSONObject(i).getLong("cgroup");
                        question.imageLevel = questionsArr.getJSONObject(i).getInt("image_level");
                        question.updatedAt = questionsArr.getJSONObject(i).getString("updated_at");

                        questionIds.add(question.id);
                        prepareingQuestions.add(question);
                    }

                    final int clength = choiceArr.length();
                    if (questionIds.size() > 0) {
                        System.out.println("Questions is greater than 0");
                        for (int i = 0; i < clength; i++) {
                            if (i % 30 == 0 || i == 0) {
                                progress.log(" prepared " + i + "/" + clength + " choices ");
                                handler.sendEmptyMessage(-2);
                            }
                            Choice choice = new Choice();

                            choice.id = choiceArr.getJSONObject(i).getLong("id");
                            // A choice is correct only when its trimmed type equals "right"
                            // exactly, so " right " counts but "Right" does not.
                            choice.isCorrect = choiceArr.getJSONObject(i).getString("type").trim().equals("right");
                            choice.questionId = choiceArr.getJSONObject(i).getLong("question");
                            choice.text = choiceArr.getJSONObject(i).getString("value");

                            if (!choiceArr.getJSONObject(i).isNull("image"))
                                choiceArr.getJSONObject(i).getLong("image");

                            // Choices whose question is not in this response are printed and
                            // dropped. If question ids repeat, indexOf returns the first match, so
                            // every matching choice goes to that first question.
                            if (questionIds.contains(choice.questionId)) {
                                prepareingQuestions.get(questionIds.indexOf(choice.questionId)).addChoice(choice);
                            } else {
                                System.out.println("Does not contain question with id: " + choice.questionId);
                            }
                        }
                    } else {
                        System.out.println("No questions captured");
                    }
                    System.out.println("About to start inserting questions");

                    // Saving starts only after the choice pass, so each Question handed to
                    // saveQuestion already carries all of its choices from this response.
                    final int prepareing_size = prepareingQuestions.size();
                    int counter = 0;
                    for (Question p_question : prepareingQuestions) {
                        System.out.println("before " + p_question.id);
                        // counter is logged before it is incremented, so each message counts the
                        // questions saved before the current one.
                        if (counter % 30 == 0 || counter == 0) {
                            progress.log("Saved " + counter + "/" + prepareing_size + " questions ");
                            handler.sendEmptyMessage(-2);
                        }
                        counter++;
                        importer.database.saveQuestion(p_question);
                    }
                    System.out.println("one saving questions");
                    // Message 1 is sent only after the last saveQuestion call returns.
                    handler.sendEmptyMessage(1);
                    break;
                }
                // Topic import uses the same result check and per-item upsert as ResponseImporter,
                // applied to topic_table, with progress logging added.
                default: {
                    final InstallPreferences progress = new InstallPreferences(importer.database.context);

                    final int json_response_result = response.getInt("result");
                    if (json_response_result == 1) {
                        JSONArray array = response.getJSONArray("details");
                        int prepareingTopicSize = array.length();
                        for (int i = 0; i < prepareingTopicSize; i++) {
                            if (i % 30 == 0 || i == 0) {
                                progress.log(i + "/" + prepareingTopicSize + " topics ");
                                handler.sendEmptyMessage(-2);
                            }
                            JSONObject itemObject = array.getJSONObject(i);

                            long parent = 0;
                            // isNull is true both for a missing key and for JSON null, so a topic
                            // without a parent is stored with parent 0.
                            if (!itemObject.isNull("parent")) {
                                parent = itemObject.getLong("parent");
                            }
                            long id = itemObject.getLong("id");
                            String name = itemObject.getString("name");
                            long curri_level = itemObject.getLong("curri_level");

                            long subject = itemObject.getLong("subject");
                            int numbering = itemObject.getInt("numbering");
                            // Any nonzero deleted value counts as deleted, so 2 becomes true. The
                            // boolean is placed directly into ContentValues.
                            boolean deleted = itemObject.getInt("deleted") != 0;
                            String updated_at = itemObject.getString("updated_at");

                            GarvaTix database = importer.database;
                            // When the writable handle is closed, each item is skipped, yet
                            // message 1 is still sent after the loop.
                            if (database.getWritableDb().isOpen()) {
                                Cursor cursor = database.getReadableDb()
                                        .rawQuery("SELECT topic_id FROM topic_table WHERE topic_id = " + id, null);
                                int count = cursor.getCount();
                                cursor.close();
                                if (count > 0) {
                                    ContentValues values = new ContentValues();
                                    values.put("parent", parent);
                                    values.put("topic_name", name);
                                    values.put("level_id", curri_level);
                                    values.put("subject_id", subject);
                                    values.put("numbering", numbering);
                                    values.put("updated_at", updated_at);
                                    values.put("deleted", deleted);
                                    if (database.getWritableDb().isOpen()) {
                                        database.getWritableDb().update("topic_table", values, "topic_id = " + id, null);
                                    }
                                } else {
                                    ContentValues values = new ContentValues();
                                    values.put("topic_id", id);
                                    values.put("parent", parent);
                                    values.put("topic_name", name);
                                    values.put("level_id", curri_level);
                                    values.put("subject_id", subject);
                                    values.put("numbering", numbering);
                                    values.put("updated_at", updated_at);
                                    values.put("deleted", deleted);
                                    if (database.getWritableDb().isOpen()) {
                                        database.getWritableDb().insert("topic_table", null, values);
                                    }
                                }
                            }
                        }

                        // The return skips the -1 message below, which is reached only when result
                        // is not 1.
                        handler.sendEmptyMessage(1);
                        return;
                    }
                    handler.sendEmptyMessage(-1);
                }
            }
        } catch (JSONException e) {
            // The original JSONException leaves run() unwrapped and is not caught here. In that
            // case no message 1 or -1 is sent, though earlier -2 messages may already have gone
            // out.
            throw rethrow(e);
        }
    }

    // Passes a checked exception on unchanged from run()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the same object is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
