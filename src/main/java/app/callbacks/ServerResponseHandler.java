/*
 * Routes the outcome of network requests back to the object that issued them. handlerType picks
 * one of eight branches, and target is cast to the type that branch expects; onResponse and
 * onError switch on the same values. Success paths write server data into SQLite tables or
 * SharedPreferences, show a toast or notification, or move to the login screen, mostly when the
 * JSON statusCode is below 400. Most branches end by calling the target's listener or callback
 * done, on success and on error alike, so the caller can continue; the quiz branch instead calls
 * uploadQuizzes again. Exceptions from JSON parsing are rethrown unchecked from onResponse.
 */
package app.callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import app.garvatix.Contest;
import app.garvatix.ContestDatabase;
import app.garvatix.QuizDatabase;
import app.garvatix.StudentDatabase;
import app.garvatix.StudentStore;
import ke.co.myfuture.activities.LoginActivity;
import ke.co.myfuture.activities.ParentRegisterActivity;
import models.Student;
import com.android.volley.VolleyError;
import org.json.JSONArray;
import org.json.JSONObject;
import parsers.ContestParser;
import app.prefs.InstallPreferences;
import quiz2.ScoreToast;
import app.settings.DatabaseProvider;
import app.settings.InstallationHelper;
import app.sync.InstallRegistrar;
import app.sync.PaymentMethodFetcher;
import app.sync.QuizUploader;
import app.sync.ResponseHandler;
import app.sync.ScoreDownloader;
import app.sync.StudentSync;
import app.sync.StudentSyncer;
import text.StringFormat;
import kotlin.Unit;

/**
 * Holds no state beyond its two final fields, so one instance serves one kind of request and one
 * target.
 */
public final class ServerResponseHandler implements ResponseHandler {
    /**
     * Selects the branch in both callbacks: 0 is parent registration, 1 contest download, 2
     * install registration, 3 and 4 student sync, 5 payment method and 6 quiz upload; any other
     * value means score download.
     */
    public final int handlerType;
    /**
     * Must be of the type the chosen branch casts to, or the cast throws ClassCastException;
     * branch 1 only needs it to be a Context.
     */
    public final Object target;

    /**
     * Stores the pair without checking that target matches handlerType, so a mismatch shows up
     * only as a ClassCastException when a callback runs.
     */
    public ServerResponseHandler(Object target, int handlerType) {
        this.handlerType = handlerType;
        this.target = target;
    }

    @Override
    public void onError(VolleyError errorResponse) {
        // Errors never touch storage. Branches 0 and 1 only report the failure; every other branch
        // calls done so the waiting caller is not left hanging.
        switch (this.handlerType) {
            case 0:
                // The target also serves as the Context for the toast, so it must be the
                // registration activity.
                Toast.makeText((ParentRegisterActivity) this.target, "Could not register", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                System.out.println("error downloading contest");
                return;
            case 2:
                System.out.println("Install error");
                ((InstallRegistrar) this.target).listener.done();
                return;
            case 3:
                ((StudentSync) this.target).callback.done();
                return;
            case 4:
                ((StudentSyncer) this.target).listener.done();
                return;
            case 5:
                ((PaymentMethodFetcher) this.target).listener.done();
                return;
            case 6:
                ((QuizUploader) this.target).listener.done();
                return;
            // Any handlerType outside 0 to 6 lands here, matching the default branch of
            // onResponse.
            default:
                ((ScoreDownloader) this.target).listener.done();
                return;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // Each branch first checks response for null through Intrinsics, which throws before
            // any field is read.
            switch (this.handlerType) {
                case 0:
                    Intrinsics.checkNotNullParameter(response, "response");
                    ParentRegisterActivity parentRegisterActivity = (ParentRegisterActivity) this.target;
                    ScoreToast scoreToast = new ScoreToast(parentRegisterActivity);
                    String message = response.getString("message");
                    // The server message is shown whether or not registration succeeded.
                    scoreToast.setMessage(message);
                    scoreToast.show();
                    // Only a statusCode below 400 counts as success. For example, 201 opens
                    // LoginActivity and finish removes the registration screen from the back
                    // stack, while 409 leaves the user on it.
                    if (response.getInt("statusCode") < 400) {
                        parentRegisterActivity.startActivity(new Intent(parentRegisterActivity, LoginActivity.class));
                        parentRegisterActivity.finish();
                        return;
                    }
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter(response, "response");
                    DatabaseProvider databaseProvider = ContestDatabase.provider;
                    // The target is cast only to Context here, so any Context-derived object that
                    // issued the request works.
                    Context targetContext = (Context) this.target;
                    ContestDatabase contestDatabase = ContestDatabase.getInstance(targetContext);
                    // A failed status is dropped silently: nothing is stored and no notification
                    // is shown.
                    if (response.getInt("statusCode") < 400) {
                        JSONObject entity = response.getJSONObject("entity");
                        Intrinsics.checkNotNullExpressionValue(entity, "entity");
                        Contest contest = ContestParser.parse(entity);
                        contestDatabase.insertContest(contest);
                        // The title joins the subject id with the word Contest, so subjectId 3
                        // gives "3 Contest", and the body names the creator.
                        DatabaseProvider.showNotification(targetContext, contest.subjectId + " Contest", contest.creator + " invited you");
                        return;
                    }
                    return;
                case 2:
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.getInt("statusCode") < 400) {
                        InstallRegistrar installRegistrar = (InstallRegistrar) this.target;
                        InstallPreferences appComponents = new InstallPreferences(installRegistrar.context);
                        // The server-assigned id from entity.id is stored under install_id; apply
                        // writes it asynchronously.
                        long id = response.getJSONObject("entity").getLong("id");
                        SharedPreferences.Editor edit = appComponents.prefs.edit();
                        edit.putLong("install_id", id);
                        edit.apply();
                    } else {
                        System.out.println("Install not successful");
                    }
                    ((InstallRegistrar) this.target).listener.done();
                    return;
                case 3:
                    Intrinsics.checkNotNullParameter(response, "response");
                    System.out.println(response);
                    if (response.getInt("statusCode") < 400) {
                        // entity is an array of student records. Each record is parsed and then
                        // either updates a matching local row or is inserted as a new one.
                        JSONArray studentsArray = response.getJSONArray("entity");
                        int length = studentsArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject studentJson = studentsArray.getJSONObject(i);
                            Intrinsics.checkNotNullExpressionValue(studentJson, "studentsArray.getJSONObject(i)");
                            Student student = InstallationHelper.parseSchoolInfo(studentJson);
                            StudentDatabase studentDatabase = ((StudentSync) this.target).db;
                            studentDatabase.getClass();
                            System.out.println("insertOrUpdateStudent");
                            SQLiteDatabase writer = studentDatabase.writer;
                            // A null writer throws. A writer that exists but is closed skips this
                            // student without any write, and the loop moves on to the next record.
                            if (writer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("writer");
                                throw null;
                            } else if (writer.isOpen()) {
                                InstallationHelper installationHelper = StudentDatabase.companion;
                                SQLiteDatabase reader = studentDatabase.reader;
                                if (reader != null) {
                                    // This query and the next one only feed logCursor and println;
                                    // the update-or-insert decision uses a third query on the same
                                    // SQL.
                                    Cursor allStudents = reader.rawQuery("SELECT inid, student_id FROM student_table", null);
                                    Intrinsics.checkNotNullExpressionValue(allStudents, "reader.rawQuery(\"SELECT \u2026OM $STUDENT_TABLE\", null)");
                                    InstallationHelper.logCursor(allStudents);
                                    Unit unit = Unit.INSTANCE;
                                    System.out.println(unit);
                                    long inid = student.inid;
                                    long studentInstallId = student.installId;
                                    InstallationHelper installHelper = InstallPreferences.helper;
                                    Context context = studentDatabase.context;
                                    long installId = installHelper.getInstallId(context);
                                    long studentId = student.id;
                                    // The match has two parts. The parenthesised group needs the
                                    // local inid to match and, because the appended pieces place
                                    // the student's install id and the device's stored install id
                                    // as literal numbers, those two ids to be equal. The other
                                    // part is any row whose student_id equals the online id.
                                    StringBuilder sqlBuilder = StringFormat.newBuilder("SELECT inid FROM student_table WHERE ( inid =  ", inid, " AND ");
                                    sqlBuilder.append(studentInstallId);
                                    sqlBuilder.append(" = ");
                                    sqlBuilder.append(installId);
                                    sqlBuilder.append(") OR student_id = ");
                                    String sql = StringFormat.finish(sqlBuilder, studentId, " ");
                                    System.out.println(sql);
                                    SQLiteDatabase queryReader = studentDatabase.reader;
                                    if (queryReader != null) {
                                        Cursor matchingStudents = queryReader.rawQuery(sql, null);
                                        Intrinsics.checkNotNullExpressionValue(matchingStudents, "reader.rawQuery(sql, null)");
                                        InstallationHelper.logCursor(matchingStudents);
                                        System.out.println(unit);
                                        SQLiteDatabase lookupReader = studentDatabase.reader;
                                        if (lookupReader != null) {
                                            Cursor existing = lookupReader.rawQuery(sql, null);
                                            // moveToFirst is true when at least one row matched,
                                            // so the student is updated; otherwise a new row is
                                            // inserted. The cursor is closed in both branches
                                            // before writing.
                                            if (existing.moveToFirst()) {
                                                existing.close();
                                                System.out.println("updateStudentFromOnline");
                                                ContentValues contentValues = new ContentValues();
                                                contentValues.put("student_id", Long.valueOf(student.id));
                                                contentValues.put("class_level", Long.valueOf(student.classLevel));
                                                contentValues.put("curriculum", Long.valueOf(student.curriculum));
                                                contentValues.put("total_score", Integer.valueOf(student.totalScore));
                                                contentValues.put("student_name", student.name);
                                                // Update and insert store the same five server
                                                // fields, each with updated set to 0.
                                                contentValues.put("updated", (Integer) 0);
                                                SQLiteDatabase updateWriter = studentDatabase.writer;
                                                if (updateWriter != null) {
                                                    long updateInid = student.inid;
                                                    long updateInstallId = student.installId;
                                                    // The where clause is rebuilt from the same parts as
                                                    // the lookup query, so the update touches the rows
                                                    // that were found, which may be more than one.
                                                    long storedInstallId = installHelper.getInstallId(context);
                                                    long updateStudentId = student.id;
                                                    StringBuilder whereBuilder = StringFormat.newBuilder(" ( inid =  ", updateInid, " AND ");
                                                    whereBuilder.append(updateInstallId);
                                                    whereBuilder.append(" = ");
                                                    whereBuilder.append(storedInstallId);
                                                    whereBuilder.append(") OR student_id = ");
                                                    // update returns the number of rows changed, which
                                                    // is only logged.
                                                    int update = updateWriter.update("student_table", contentValues, StringFormat.finish(whereBuilder, updateStudentId, " "), null);
                                                    System.out.println(StringFormat.concat("response: ", update));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("writer");
                                                    throw null;
                                                }
                                            } else {
                                                existing.close();
                                                System.out.println("insertStudentFromOnline");
                                                ContentValues insertValues = new ContentValues();
                                                insertValues.put("student_id", Long.valueOf(student.id));
                                                insertValues.put("class_level", Long.valueOf(student.classLevel));
                                                insertValues.put("curriculum", Long.valueOf(student.curriculum));
                                                insertValues.put("total_score", Integer.valueOf(student.totalScore));
                                                insertValues.put("student_name", student.name);
                                                insertValues.put("updated", (Integer) 0);
                                                SQLiteDatabase insertWriter = studentDatabase.writer;
                                                if (insertWriter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("writer");
                                                    throw null;
                                                }
                                                // insert returns the new row id, or -1 on failure;
                                                // it is narrowed to int only for the log line.
                                                int insert = (int) insertWriter.insert("student_table", null, insertValues);
                                                System.out.println(StringFormat.concat("response: ", insert));
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("reader");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("reader");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("reader");
                                    throw null;
                                }
                            }
                        }
                    }
                    ((StudentSync) this.target).callback.done();
                    return;
                case 4:
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.getInt("statusCode") < 400) {
                        JSONArray students = response.getJSONArray("entity");
                        int studentCount = students.length();
                        for (int index = 0; index < studentCount; index++) {
                            // Unlike branch 3, the storage logic is left to saveStudent; each
                            // record is parsed and handed over in array order.
                            StudentStore studentStore = ((StudentSyncer) this.target).dbHelper;
                            JSONObject studentObject = students.getJSONObject(index);
                            Intrinsics.checkNotNullExpressionValue(studentObject, "studentsArray.getJSONObject(i)");
                            studentStore.saveStudent(InstallationHelper.parseSchoolInfo(studentObject));
                        }
                    }
                    ((StudentSyncer) this.target).listener.done();
                    return;
                case 5:
                    Intrinsics.checkNotNullParameter(response, "response");
                    // This endpoint signals success through a positive result field rather than
                    // through statusCode.
                    if (response.getInt("result") > 0) {
                        JSONObject details = response.getJSONObject("details");
                        PaymentMethodFetcher paymentMethodFetcher = (PaymentMethodFetcher) this.target;
                        Context paymentContext = paymentMethodFetcher.context;
                        Intrinsics.checkNotNullParameter(paymentContext, "context");
                        // Mode 0 is Context.MODE_PRIVATE.
                        SharedPreferences sharedPreferences = paymentContext.getSharedPreferences("namePreference", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026CE, Context.MODE_PRIVATE)");
                        int amount = details.getInt("amount");
                        String till = details.getString("till");
                        Intrinsics.checkNotNullExpressionValue(till, "details.getString(\"till\")");
                        String method = details.getString("method");
                        Intrinsics.checkNotNullExpressionValue(method, "details.getString(\"method\")");
                        String displayName = details.getString("displayName");
                        Intrinsics.checkNotNullExpressionValue(displayName, "details.getString(\"displayName\")");
                        SharedPreferences.Editor paymentEditor = sharedPreferences.edit();
                        // clear is applied before the puts within the same edit, so every other
                        // key in namePreference is dropped and only the four payment values remain
                        // after apply.
                        paymentEditor.clear();
                        paymentEditor.putString("tillCode", till);
                        paymentEditor.putString("displayName", displayName);
                        paymentEditor.putString("paymentMethod", method);
                        paymentEditor.putInt("amount", amount);
                        paymentEditor.apply();
                    }
                    ((PaymentMethodFetcher) this.target).listener.done();
                    return;
                case 6:
                    Intrinsics.checkNotNullParameter(response, "response");
                    // There is no status check here: entity must hold the local inid and the
                    // server id, or getJSONObject or getLong throws.
                    JSONObject quizEntity = response.getJSONObject("entity");
                    QuizUploader quizUploader = (QuizUploader) this.target;
                    QuizDatabase dbConstants = quizUploader.quizStore;
                    long quizInId = quizEntity.getLong("inid");
                    long quizOnlineId = quizEntity.getLong("id");
                    dbConstants.getClass();
                    // Links the local quiz row to its server id. For example, inid 4 and id 120
                    // set quizOnlineId to 120 where quizInId is 4.
                    String updateSql = "UPDATE quiz_database SET quizOnlineId = " + quizOnlineId + " WHERE quizInId = " + quizInId;
                    SQLiteDatabase quizWriter = dbConstants.writer;
                    if (quizWriter != null) {
                        quizWriter.execSQL(updateSql);
                        // Calls uploadQuizzes again instead of done after each saved id; in this
                        // branch listener.done is reached only through onError.
                        quizUploader.uploadQuizzes();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("writer");
                    throw null;
                default:
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.getInt("statusCode") < 400) {
                        ScoreDownloader scoreDownloader = (ScoreDownloader) this.target;
                        SQLiteDatabase scoreWriter = scoreDownloader.scoreStore.writer;
                        if (scoreWriter != null) {
                            // All stored scores are deleted before the three arrays are saved, so
                            // a throw from a later getJSONArray leaves the table only partly
                            // refilled.
                            scoreWriter.execSQL("DELETE FROM score_table");
                            JSONArray allTimeScores = response.getJSONObject("entity").getJSONArray("all_time_score");
                            Intrinsics.checkNotNullExpressionValue(allTimeScores, "response.getJSONObject(\"\u2026ONArray(\"all_time_score\")");
                            // Each array is saved with the number passed beside it: 999 for
                            // all_time_score, 1 for today_score and 2 for week_score.
                            ScoreDownloader.saveScores(scoreDownloader, allTimeScores, scoreDownloader.scoreStore, 999);
                            JSONArray todayScores = response.getJSONObject("entity").getJSONArray("today_score");
                            Intrinsics.checkNotNullExpressionValue(todayScores, "response.getJSONObject(\"\u2026tJSONArray(\"today_score\")");
                            ScoreDownloader.saveScores(scoreDownloader, todayScores, scoreDownloader.scoreStore, 1);
                            JSONArray weekScores = response.getJSONObject("entity").getJSONArray("week_score");
                            Intrinsics.checkNotNullExpressionValue(weekScores, "response.getJSONObject(\"\u2026etJSONArray(\"week_score\")");
                            ScoreDownloader.saveScores(scoreDownloader, weekScores, scoreDownloader.scoreStore, 2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("writer");
                            throw null;
                        }
                    }
                    ((ScoreDownloader) this.target).listener.done();
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that this
            // path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at runtime and the original throwable
        // propagates unchanged, whether checked or not.
        throw (T) thrown;
    }
}
