/*
 * Robolectric tests of MainActivityy start a server, save a parent and sync the catalogue and
 * books. Each test then builds the main screen with or without a current student. currentStudent
 * is also used by HomeTabTest's setup. The tests check which fragment each of the five tabs
 * resumes, the settings drawer item, the book dialog keeping its selection, the message prompt
 * marking only the latest message as shown, and the banner link when no student exists.
 */
package ke.co.myfuture.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerTestSupport.await;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adapters.BookAdapter;
import app.garvatix.GarvaTix;
import app.garvatix.StudentDatabase;
import app.listeners.SyncCallback;
import app.prefs.AppPreferences;
import app.sync.QuestionSyncManager;
import ke.co.myfuture.R;
import messagedb.MessageDatabase;
import server.ServerTestSupport;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityyTest {
    final Context context = RuntimeEnvironment.getApplication();
    StandInServer server;

    @Before
    public void parentAndCatalogue() throws Exception {
        server = ServerTestSupport.start();
        EntryActivityTest.saveParent(context);
        synced(context);
    }

    @After
    public void stopServer() throws InterruptedException {
        ServerTestSupport.stop(server);
    }

    /** The catalogue and books as a sync brings them down. */
    static void synced(Context context) throws Exception {
        // The callbacks do nothing, so completion is judged only by the tables the await below
        // polls.
        new QuestionSyncManager(GarvaTix.getInstance(context), context, new SyncCallback() {
            public void done() {
            }

            public void onConfirm() {
            }
        }, true);
        // Done once topics exist and exactly two books are stored.
        await("catalogue synced", () -> DatabaseUtils.queryNumEntries(GarvaTix.getInstance(context).getReader(), "topic_table") > 0
                && DatabaseUtils.queryNumEntries(GarvaTix.getInstance(context).getReader(), "book_table") == 2);
    }

    /** A Class 7 student, made the current one as the student list does. */
    static void currentStudent(Context context) {
        ContentValues student = new ContentValues();
        student.put("student_name", "AMANI OTIENO");
        student.put("class_level", 1L);
        student.put("curriculum", 1L);
        // insert returns the new row id, which is stored as current_student.
        long inid = StudentDatabase.getInstance(context).writer.insert("student_table", null, student);
        // commit() writes synchronously, so a main screen built right after sees this student.
        new AppPreferences(context).prefs.edit().putLong("current_student", inid).commit();
    }

    // The five tabs show their fragments, a drawer item opens its screen, and the chosen book is the one the dialog shows next
    @Test
    public void tabsDrawerAndBookOfTheMainScreen() {
        currentStudent(context);
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each tab is selected and the looper idled, so the pager settles before resumed
            // fragments are collected.
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            // the pager resumes only the page on show
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (page.isResumed()) {
                    shown.add(page.getClass().getSimpleName());
                }
            }
        }
        // One resumed fragment per tab, in tab order, proves that each tab shows only its own
        // page.
        assertEquals(Arrays.asList("SoundGamesFragment", "PostsFragment", "LeaderboardFragment", "ContestFragment", "RecentQuizzesFragment"), shown);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.selectBook);
        RecyclerView books = ShadowDialog.getLatestDialog().findViewById(R.id.optionsRecyclerView);
        // Measuring and laying out the list makes it create its item views; without this,
        // getChildAt would return null.
        books.measure(0, 0);
        books.layout(0, 0, 500, 1000);
        // Picks the second book, position 1.
        books.getChildAt(1).performClick();
        shadowOf(main).clickMenuItem(R.id.selectBook);
        // Reopening the dialog shows position 1 selected, so the choice was kept.
        assertEquals(1, ((BookAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.optionsRecyclerView)).getAdapter()).selectedPosition);
    }

    // The main screen's prompt shows the latest message and counts that one alone as shown
    @Test
    public void thePromptCountsOnlyTheMessageItShows() {
        currentStudent(context);
        SQLiteDatabase messages = new MessageDatabase(context).writer;
        // Two messages, neither marked as displayed beforehand.
        messages.execSQL("INSERT INTO message(id, html) VALUES (1, '<p>Revise daily</p>'), (2, '<p>New questions</p>')");
        Robolectric.buildActivity(MainActivityy.class).setup();
        // Only message 2, the higher id, is marked as displayed (1), and message 1 stays at 0.
        assertEquals("1:0 2:1", DatabaseUtils.stringForQuery(messages, "SELECT group_concat(id || ':' || displayed, ' ') FROM message", null));
    }

    // With no current student the banner's link opens the student list
    @Test
    public void withNoStudentTheBannerOpensTheStudentList() {
        MainActivityy main = Robolectric.buildActivity(MainActivityy.class).setup().get();
        // With no current student, the banner's link leads to the student list.
        main.findViewById(R.id.registerNow).performClick();
        assertEquals(AllStudentsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
