/*
 * Pushes local student records to the server and starts pulling the parent's students back, all
 * from the constructor. Without an install id of at least 1 it only reports done through the
 * callback. Otherwise students flagged updated that already have a server id go to the update
 * endpoint, or, when there are none, the parent's student list is requested; then students without
 * a server id go to the add endpoint. Replies arrive later in handlers that hold this instance, so
 * its fields must stay valid after construction.
 */
package app.sync;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.callbacks.ServerResponseHandler;
import app.listeners.SyncCallback;
import app.prefs.InstallPreferences;
import app.prefs.LoginPreferences;
import app.garvatix.StudentDatabase;
import app.settings.InstallationHelper;
import kotlin.jvm.internal.Intrinsics;
import models.Student;
import text.StringFormat;

public final class StudentSync {

    public final StudentDatabase db;


    public final Context context;


    public final SyncCallback callback;


    /**
     * Source of the parent id, and of the email for new students, sent with the requests.
     */
    public final LoginPreferences parentSession;

    public StudentSync(StudentDatabase studentDb,
                           Context context,
                           SyncCallback callback) {
        // The whole body is wrapped so that JSONException from the put calls escapes unchecked
        // through rethrow.
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            db = studentDb;
            this.context = context;
            this.callback = callback;
            parentSession = new LoginPreferences(context);
            System.out.println("SyncMyStudents");
            // Ids below 1 are treated as absent, as the log in the else branch says; then no
            // request is sent and done() is called at once.
            if (InstallPreferences.helper.getInstallId(context) >= 1) {
                System.out.println("InstallPreferences.installId(context) >= 1");
                System.out.println("uploadChangedDetails");
                SQLiteDatabase reader = db.reader;
                // A null reader raises Kotlin's uninitialized-property exception; the throw null
                // after it is never reached.
                if (reader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reader");
                    throw null;
                }
                ArrayList studentsInfo = new ArrayList<>();
                // Rows already known to the server (student_id > 0) but edited locally; rows whose
                // id is null are handled by the second query.
                Cursor changedCursor =
                        reader
                                .rawQuery("SELECT * FROM student_table WHERE updated = 1 AND student_id > 0", null);
                // moveToFirst returns false on an empty result, so the list stays empty and the
                // do-while never reads a row.
                if (changedCursor != null && changedCursor.moveToFirst()) {
                    do {
                        Student student = StudentDatabase.readStudent(changedCursor);
                        studentsInfo.add(student);
                    } while (changedCursor.moveToNext());
                }
                if (changedCursor != null) {
                    changedCursor.close();
                }
                // The parent's list is fetched from this constructor only when nothing needs
                // updating; when updates are sent, no fetch is started here.
                if (studentsInfo.isEmpty()) {
                    System.out.println("All students have been synced online");
                    fetchStudentsByParent();
                } else {
                    System.out.println("About to sync my students online");
                    Iterator students = studentsInfo.iterator();
                    Student changedStudent;
                    ApiRequest studentRequest;
                    JSONObject params;
                    while (students.hasNext()) {
                        changedStudent = (Student) students.next();
                        params = new JSONObject();
                        // These keys (install_id, unsyncedScore, id) differ from the add payload
                        // below, which uses installId and totalScore; keep each set as it stands.
                        params.put("name", changedStudent.name);
                        params.put("school", changedStudent.schoolName);
                        params.put("classlevel", changedStudent.classLevel);
                        params.put("parent", parentSession.parentId());
                        InstallationHelper installHelper = InstallPreferences.helper;
                        Context appContext = this.context;
                        params.put("install_id", installHelper.getInstallId(appContext));
                        params.put("curriculum", changedStudent.curriculum);
                        params.put("unsyncedScore", changedStudent.scoreUnsynced);
                        params.put("inid", changedStudent.inid);
                        params.put("id", changedStudent.id);
                        studentRequest =
                                new ApiRequest("https://students.example/student/update", params, appContext);
                        // Handler kind 1 gets the sent params and this instance; one request is
                        // sent per changed student, with no batching.
                        studentRequest.callback = new SyncResponseHandler(1, params, this);
                        studentRequest.send(2);
                    }
                }
                System.out.println("newStudents()");
                SQLiteDatabase newStudentsReader = db.reader;
                if (newStudentsReader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reader");
                    throw null;
                }
                ArrayList newStudents = new ArrayList<>();
                Cursor cursor =
                        newStudentsReader
                                .rawQuery("SELECT * FROM student_table WHERE student_id IS NULL", null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        Student student = StudentDatabase.readStudent(cursor);
                        newStudents.add(student);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
                // the fetch of the parent's students, which every path above starts, reports done
                if (newStudents.isEmpty()) {
                    System.out.println("There are no new students");
                } else {
                    String countMessage = StringFormat.concat("Number of new students: ", newStudents.size());
                    System.out.println(countMessage);
                    Iterator newStudentsIterator = newStudents.iterator();
                    Student student;
                    ApiRequest addRequest;
                    while (newStudentsIterator.hasNext()) {
                        student = (Student) newStudentsIterator.next();
                        JSONObject studentJson = new JSONObject();
                        studentJson.put("name", student.name);
                        studentJson.put("school", student.schoolName);
                        studentJson.put("classlevel", student.classLevel);
                        studentJson.put("parent", parentSession.parentId());
                        // An absent email is sent as an empty string.
                        studentJson.put("parentUsername", parentSession.prefs.getString("email", ""));
                        InstallationHelper installHelper = InstallPreferences.helper;
                        Context appContext = this.context;
                        studentJson.put("installId", installHelper.getInstallId(appContext));
                        studentJson.put("curriculum", student.curriculum);
                        studentJson.put("totalScore", student.totalScore);
                        studentJson.put("inid", student.inid);
                        addRequest = new ApiRequest("https://students.example/student/add", studentJson, appContext);
                        // Handler kind 0 marks add replies, while update replies use 1.
                        addRequest.callback = new SyncResponseHandler(0, studentJson, this);
                        addRequest.send(1);
                    }
                }
            } else {
                System.out.println("No installId");
                callback.done();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Asks the server for every student of the current parent; the parent id goes in the query
     * string and the body is an empty JSON object. The reply goes to a ServerResponseHandler with
     * code 3 that holds this instance.
     */
    public final void fetchStudentsByParent() {
        ApiRequest studentsOnServerRequest =
                new ApiRequest(StringFormat.concat("https://students.example/student/get/by/parent?parentId=", parentSession.parentId()), new JSONObject(), context);
        studentsOnServerRequest.callback = new ServerResponseHandler(this, 3);
        studentsOnServerRequest.send(0);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
