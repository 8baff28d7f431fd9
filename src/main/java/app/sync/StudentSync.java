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
import format.SqlFormat;
import models.Student;
import text.StringFormat;

public final class StudentSync {

    public final StudentDatabase db;


    public final Context context;


    public final SyncCallback callback;


    public final LoginPreferences parentSession;

    public StudentSync(StudentDatabase studentDb,
                           Context context,
                           SyncCallback callback) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            db = studentDb;
            this.context = context;
            this.callback = callback;
            parentSession = new LoginPreferences(context);
            System.out.println("SyncMyStudents");
            if (InstallPreferences.helper.getInstallId(context) >= 1) {
                System.out.println("InstallPreferences.installId(context) >= 1");
                System.out.println("uploadChangedDetails");
                SQLiteDatabase reader = db.reader;
                if (reader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reader");
                    throw null;
                }
                ArrayList studentsInfo = new ArrayList<>();
                Cursor course =
                        reader
                                .rawQuery("SELECT * FROM student_table WHERE updated = 1 AND student_id > 0", null);
                if (course != null && course.moveToFirst()) {
                    do {
                        Student student = StudentDatabase.readStudent(course);
                        studentsInfo.add(student);
                    } while (course.moveToNext());
                }
                if (course != null) {
                    course.close();
                }
                if (studentsInfo.isEmpty()) {
                    System.out.println("All students have been synced online");
                    fetchStudentsByParent();
                } else {
                    System.out.println("About to sync my students online");
                    Iterator students = studentsInfo.iterator();
                    Student studentinAll;
                    ApiRequest studentRequest;
                    JSONObject params;
                    while (students.hasNext()) {
                        studentinAll = (Student) students.next();
                        params = new JSONObject();
                        params.put("name", studentinAll.name);
                        params.put("school", studentinAll.schoolName);
                        params.put("classlevel", studentinAll.classLevel);
                        params.put("parent", parentSession.parentId());
                        InstallationHelper installHelper = InstallPreferences.helper;
                        Context appContext = this.context;
                        params.put("install_id", installHelper.getInstallId(appContext));
                        params.put("curriculum", studentinAll.curriculum);
                        params.put("unsyncedScore", studentinAll.scoreUnsynced);
                        params.put("inid", studentinAll.inid);
                        params.put("id", studentinAll.id);
                        studentRequest =
                                new ApiRequest("https://students.example/student/update", params, appContext);
                        studentRequest.callback = new SyncResponseHandler(1, params, this);
                        studentRequest.send(2);
                    }
                }
                System.out.println("newStudents()");
                SQLiteDatabase reader1 = db.reader;
                if (reader1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reader");
                    throw null;
                }
                ArrayList newStudents = new ArrayList<>();
                Cursor cursor =
                        reader1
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
                    String countMessage = StringFormat.format("Number of new students: ", newStudents.size());
                    System.out.println(countMessage);
                    Iterator studentsinner = newStudents.iterator();
                    Student student;
                    ApiRequest chunkRequest;
                    while (studentsinner.hasNext()) {
                        student = (Student) studentsinner.next();
                        JSONObject chunkRequest1 = new JSONObject();
                        chunkRequest1.put("name", student.name);
                        chunkRequest1.put("school", student.schoolName);
                        chunkRequest1.put("classlevel", student.classLevel);
                        chunkRequest1.put("parent", parentSession.parentId());
                        chunkRequest1.put("parentUsername", parentSession.prefs.getString("email", ""));
                        InstallationHelper installHelper = InstallPreferences.helper;
                        Context appContext = this.context;
                        chunkRequest1.put("installId", installHelper.getInstallId(appContext));
                        chunkRequest1.put("curriculum", student.curriculum);
                        chunkRequest1.put("totalScore", student.totalScore);
                        chunkRequest1.put("inid", student.inid);
                        chunkRequest = new ApiRequest("https://students.example/student/add", chunkRequest1, appContext);
                        chunkRequest.callback = new SyncResponseHandler(0, chunkRequest1, this);
                        chunkRequest.send(1);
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

    public final void fetchStudentsByParent() {
        ApiRequest studentsOnServerRequest =
                new ApiRequest(SqlFormat.buildUrl("https://students.example/student/get/by/parent?parentId=", parentSession.parentId()), new JSONObject(), context);
        studentsOnServerRequest.callback = new ServerResponseHandler(this, 3);
        studentsOnServerRequest.send(0);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
