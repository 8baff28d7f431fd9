package app.score;

import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;
import static server.ServerTestSupport.post;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garvatix.StudentDatabase;
import app.prefs.InstallPreferences;
import app.prefs.LoginPreferences;

import java.util.ArrayList;
import java.util.List;

import ke.co.myfuture.activities.MainActivityy;
import ke.co.myfuture.services.SyncService;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import server.StandInServer;

/** For the tab and chat tests: two classmates on the stand-in server, one signed in here; a sync; a main-screen tab; what a view shows. */
public final class TestScreens {
    /** Parent 7 signed in on install 1 with Amani Otieno (server id 1) as the current student; Wanjiru Kamau (id 2) is on another phone. */
    public static void amaniAndWanjiru(Context context, StandInServer server, int amaniTotal, int wanjiruTotal) throws Exception {
        new InstallPreferences(context).prefs.edit().putLong("install_id", 1).commit();
        new LoginPreferences(context).saveInfo(new JSONObject().put("id", 7).put("email", "parent@example.com").put("phoneNumber", "0712345678"));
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

    /** A run of SyncService to its end. */
    public static void sync(Context context) throws Exception {
        SyncService service = Robolectric.buildService(SyncService.class, new Intent(context, SyncService.class)).create().startCommand(0, 1).get();
        await("synced", () -> shadowOf(service).isStoppedBySelf());
    }

    /** The main screen opened at a tab, and that tab's fragment. */
    public static <T extends Fragment> T tab(Context context, int index, Class<T> type) {
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class, new Intent(context, MainActivityy.class).putExtra("tab", index)).setup().get();
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The first view under root that shows this text. */
    public static View showing(View root, String text) {
        return views(root).stream().filter(view -> view instanceof TextView && text.equals(((TextView) view).getText().toString())).findFirst().get();
    }

    /** A view and all views under it, in layout order. */
    public static List<View> views(View root) {
        List<View> found = new ArrayList<>(List.of(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }
}
