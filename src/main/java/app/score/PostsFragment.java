/*
 * Builds the posts screen. When the features_closed flag is set and the version code exceeds
 * 40000, onCreateView returns only a paid-only message that shows the app cost; otherwise it
 * inflates the posts layout into a FrameLayout. While offline, it fills the sync banner with
 * counts of pending posts and questions from the local post store. It then clears entries and
 * starts a background task that reports back through a MessageHandler on the current looper.
 */
package app.score;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import db.BackgroundTask;
import app.garvatix.GarvaTix;
import app.garvatix.PostStore;
import app.ui.MessageHandler;
import chat.ChatDatabase;
import ke.co.myfuture.R;
import app.textfield.ActivityClickListener;
import models.Student;
import kotlin.jvm.internal.Intrinsics;
import app.sync2.PostViewRenderer;
import text.StringFormat;
import validation.RandomUtil;

import java.util.ArrayList;
import java.util.Arrays;

public final class PostsFragment extends Fragment {
    public static final int NONE = 0;
    public PostViewRenderer postsUIHelper;

    /**
     * Raw list cleared on each view creation just before the background task starts.
     */
    public final ArrayList entries = new ArrayList();
    public LinearLayout myLayout;
    public LinearLayout doneLayout;
    public LinearLayout notDoneLayout;

    public PostStore questionReader;
    public FrameLayout rootFrame;
    // The view holding the section titles (new questions, attempted) that the posts handler reveals.
    public View headerView;


    /**
     * Throws the same way as an uninitialised Kotlin lateinit property when called before
     * onCreateView has assigned the renderer.
     */
    public final PostViewRenderer getPostsUIHelper() {
        PostViewRenderer renderer = this.postsUIHelper;
        if (renderer != null) {
            return renderer;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("postsUIHelper");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.postsUIHelper = new PostViewRenderer(this.requireActivity());
        boolean isPaidVersion = false;
        Context context = (Context) this.getActivity();
        SharedPreferences manage_preference = context.getSharedPreferences("MANAGE_PAYS_PREFERENCE", 0);
        SharedPreferences general_pref = context.getSharedPreferences("GENERAL_PREFERENCE", 0);
        Intrinsics.checkNotNullExpressionValue(general_pref, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");


        boolean undate_enable = manage_preference.getBoolean("features_closed", false);
        Integer var5;
        if (undate_enable) {
            FragmentActivity var10000 = this.getActivity();
            if (var10000 != null) {
                // The version code is read only when the features_closed flag is set; a detached
                // activity leaves it null, and the check below then throws.
                var5 = RandomUtil.getVersionCode(var10000);
            } else {
                var5 = null;
            }

            Intrinsics.checkNotNull(var5);
            // Only version codes above 40000 get the paid-only notice; for example 40001 shows the
            // notice, while 40000 builds the normal screen.
            isPaidVersion = var5 > 40000;
            if (isPaidVersion) {
                TextView onlyPaid_MSG = new TextView(this.getActivity());
                String var9 = this.getResources().getString(R.string.only_paid);
                Intrinsics.checkNotNullExpressionValue(var9, "resources.getString(R.string.only_paid)");

                String var10;
                Object[] var6;
                // appcost falls back to 30 when never stored and fills the placeholder in the
                // only_paid string.
                var6 = new Object[]{this.requireActivity().getSharedPreferences("statistics", 0).getInt("appcost", 30)};
                var10 = String.format(var9, Arrays.copyOf(var6, var6.length));
                Intrinsics.checkNotNullExpressionValue(var10, "format(format, *args)");
                onlyPaid_MSG.setText(var10);

                // Returning here skips opening the stores, so questionReader, rootFrame and the
                // layouts stay unset for this view.
                return onlyPaid_MSG;
            }
        }

        this.questionReader = PostStore.defaults.getReportDb(this.requireContext());
        ChatDatabase.helperFactory.getInstance(this.requireContext());
        GarvaTix.helper.getInstance(this.requireContext());
        final LayoutInflater inflater_main = LayoutInflater.from(this.getActivity());
        View rootView = inflater_main.inflate(R.layout.activity_main_posts, null);
        // headerView is the whole inflated layout, not a child found inside it.
        headerView = rootView;
        notDoneLayout = rootView.findViewById(R.id.linearNotDone);
        doneLayout =  rootView.findViewById(R.id.linearDone);
        myLayout = rootView.findViewById(R.id.mylayout);
        this.rootFrame = new FrameLayout(this.requireContext());


        FrameLayout frame = this.rootFrame;
        frame.addView(rootView);

        TextView syncTitleQuestions = rootView.findViewById(R.id.sync);

        // The pending-sync summary is built only while offline; online, the sync text keeps its
        // layout value.
        if (!RandomUtil.isConnected(this.requireActivity())) {
            PostStore questionReader = this.questionReader;
            Intrinsics.checkNotNull(questionReader);
            // Posts whose id column is NULL count as not yet synced online.
            String query = (new StringBuilder()).append("SELECT * FROM ").append(questionReader.myPostTable).append(" WHERE ").append(questionReader.postIdColumn).append(" IS NULL;").toString();
            SQLiteDatabase postsReader = questionReader.reader;
            // Throws when the store's reader was never opened, so the null assigned after it is
            // never used.
            if (postsReader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reader");
                postsReader = null;
            }
            Cursor unsyncedPosts = postsReader.rawQuery(query, null);
            String msgSyncTitleBelow = unsyncedPosts.getCount() > 0 ? StringFormat.concat("", unsyncedPosts.getCount()) : "";
            // With 1 pending post the text becomes "1-Question you posted is yet to be synced
            // online."; with 0 both parts are empty.
            msgSyncTitleBelow = msgSyncTitleBelow + (1 == unsyncedPosts.getCount() ? "-Question you posted is yet to be synced online.\n" : (unsyncedPosts.getCount() > 1 ? "-Questions you posted are yet to be synced online.\n" : ""));
            Student pupil = questionReader.getCurrentPupil();
            // With no current pupil the id is 0, which the attempt subquery then matches.
            long pupilId = pupil != null ? pupil.id : 0L;
            // Selects post ids from the post table that have no attempt row for this student; only
            // the row count is used.
            query = StringFormat.newBuilder("SELECT ", questionReader.postIdColumn, " AS count FROM ")
                    .append(questionReader.postTable).append(" WHERE ").append(questionReader.postIdColumn)
                    .append(" NOT IN(SELECT ").append(questionReader.postIdColumn).append(" FROM ").append("my_pupils_attempt_table").append(" WHERE ").append("student_id").append(" = ").append(pupilId).append(")").toString();
            SQLiteDatabase attemptsReader = questionReader.reader;
            SQLiteDatabase reader = attemptsReader;
            if (attemptsReader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reader");
                reader = null;
            }
            Cursor cursor = reader.rawQuery(query, null);
            // The count is joined directly onto the earlier text, so its note follows the number.
            String title = msgSyncTitleBelow + (cursor.getCount() > 0 ? String.valueOf(cursor.getCount()) : "");
            if (cursor.getCount() > 0) {
                title = StringFormat.concat(title, "-Some of the questions you have attempted have not been synced online.\n");
            }

            title = title.trim();
            // With nothing pending the title stays empty and gets no hint; any pending note is far
            // longer than 3 characters, so it always gets the connection hint.
            if (title.length() > 3) {
                title = title + "\nPlease open an internet connection.";
            }

            // Both cursors are closed once their counts have been read.
            unsyncedPosts.close();
            cursor.close();
            syncTitleQuestions.setText(title);
        }

        Looper myLooper = Looper.myLooper();
        Intrinsics.checkNotNull(myLooper);
        // Bound to the current thread's looper, the onCreateView thread, so the task's messages
        // are handled there; myLooper is null on a thread without a looper, and the check throws.
        MessageHandler msg = new MessageHandler( this, myLooper, 7);

        Thread loader = new BackgroundTask(this, msg, 2);
        // Clearing before start keeps this clear from racing with anything the task adds.
        this.entries.clear();
        loader.start();

        LinearLayout myPostsLayout = this.myLayout;
        Intrinsics.checkNotNull(myPostsLayout);
        myPostsLayout.setOnClickListener(new ActivityClickListener(this, 12));

        Context fragmentContext = this.requireContext();
        SharedPreferences sharedPref = fragmentContext.getSharedPreferences("statistics", 0);
        String firstname_from_pref = sharedPref.getString("firstName", "");
        final String second_name_from_pref = sharedPref.getString("secondName", "");
        final String b_county = sharedPref.getString("county", "");

        // The trimmed profile values are checked but not used further.
        Intrinsics.checkNotNull(firstname_from_pref);
        if (firstname_from_pref.trim().length() != 0) {
            Intrinsics.checkNotNull(second_name_from_pref);
            if (second_name_from_pref.trim().length() != 0) {
                Intrinsics.checkNotNull(b_county);
                b_county.trim();
            }
        }

        // Returns the wrapping frame rather than the inflated layout, so callers see rootFrame as
        // the fragment's view.
        return this.rootFrame;
    }
}
