package app.score;

import static server.ServerTestSupport.post;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.garvatix.StudentDatabase;
import app.prefs.AppComponents;
import app.prefs.AttemptCounter;

import org.json.JSONObject;

import server.StandInServer;

/** For the tab and chat tests: two classmates on the stand-in server, one signed in here; the texts a view shows. */
public final class TestStudents {
    /** Parent 7 signed in on install 1 with Amani Otieno (server id 1) as the current student; Wanjiru Kamau (id 2) is on another phone. */
    public static void amaniAndWanjiru(Context context, StandInServer server, int amaniTotal, int wanjiruTotal) throws Exception {
        new AppComponents(context).prefs.edit().putLong("install_id", 1).commit();
        new AttemptCounter(context).saveInfo(new JSONObject().put("id", 7).put("email", "parent@example.com").put("phoneNumber", "0712345678"));
        ContentValues student = new ContentValues();
        student.put("student_name", "Amani Otieno");
        student.put("class_level", 1);
        student.put("curriculum", 1);
        student.put("student_id", 1);
        long inid = StudentDatabase.getInstance(context).writer.insert("student_table", null, student);
        context.getSharedPreferences("GENERAL_PREFERENCE", 0).edit().putLong("current_student", inid).commit();
        post(server, "/student/add", new JSONObject().put("name", "Amani Otieno").put("classlevel", 1).put("curriculum", 1)
                .put("parent", 7).put("installId", 1).put("inid", inid).put("totalScore", amaniTotal));
        post(server, "/student/add", new JSONObject().put("name", "Wanjiru Kamau").put("classlevel", 1).put("curriculum", 1)
                .put("parent", 9).put("installId", 2).put("inid", 1).put("totalScore", wanjiruTotal));
    }

    /** The non-empty texts of a view's TextViews joined by ": " (a chat row reads "name: message"). */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String found = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            found += found.isEmpty() || text.isEmpty() ? text : ": " + text;
        }
        return found;
    }
}
