/*
 * Shows recently saved quizzes. onCreateView inflates the recent layout, hooks up the clear
 * button, wraps the view in a FrameLayout and then loads quizzes. loadSavedQuizzes reads them from
 * QuizDatabase into savedQuizzes on the calling thread, logs the count and launches a
 * RevisionLoader coroutine for the follow-up work.
 */
package app.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import app.garvatix.QuizDatabase;
import ke.co.myfuture.R;
import app.textfield.ActivityClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import text.StringFormat;

public final class RecentQuizzesFragment extends Fragment {
    public static final int NONE = 0;

    public ArrayList savedQuizzes;
    public View mainView;
    public Button clearButton;


    public FrameLayout rootFrame;

    public final void loadSavedQuizzes() {
        // The database read runs on the calling thread; from onCreateView this is during view
        // creation.
        this.savedQuizzes = QuizDatabase.Companion.getInstance(this.requireContext()).loadQuizzes();
        System.out.println(StringFormat.concat("saved quizes ", this.savedQuizzes.size()));
        // A new scope on the main dispatcher is built on each call; with DEFAULT start the
        // coroutine is dispatched rather than run inline, so it runs after this method returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RevisionLoader(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = LayoutInflater.from(this.getActivity());

        this.mainView = layoutInflater.inflate(R.layout.activity_main_recent, null);
        View view = this.mainView;
        Intrinsics.checkNotNull(view);
        View clearView = view.findViewById(R.id.clear);
        Intrinsics.checkNotNullExpressionValue(clearView, "mainView!!.findViewById<Button>(R.id.clear)");
        this.clearButton = (Button)clearView;
        Button button = this.clearButton;
        button.setOnClickListener(new ActivityClickListener(this, 13));
        this.rootFrame = new FrameLayout(this.requireContext());
        FrameLayout frame = this.rootFrame;
        frame.addView(this.mainView);
        // Called only after mainView is inside rootFrame.
        this.loadSavedQuizzes();
        return this.rootFrame;
    }


}
