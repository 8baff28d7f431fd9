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
import kotlinx.coroutines.CoroutineDispatcher;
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
        this.savedQuizzes = QuizDatabase.Companion.getInstance(this.requireContext()).loadQuizzes();
        System.out.println((Object) StringFormat.concat("saved quizes ", this.savedQuizzes.size()));
        CoroutineDispatcher var10000 = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RevisionLoader(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater var5 = LayoutInflater.from(this.getActivity());

        this.mainView = var5.inflate(R.layout.activity_main_recent, (ViewGroup)null);
        View var9 = this.mainView;
        Intrinsics.checkNotNull(var9);
        View var6 = var9.findViewById(R.id.clear);
        Intrinsics.checkNotNullExpressionValue(var6, "mainView!!.findViewById<Button>(R.id.clear)");
        this.clearButton = (Button)var6;
        Button var10000 = this.clearButton;
        var10000.setOnClickListener(new ActivityClickListener(this, 13));
        this.rootFrame = new FrameLayout(this.requireContext());
        FrameLayout var10 = this.rootFrame;
        var10.addView(this.mainView);
        this.loadSavedQuizzes();
        return (View)this.rootFrame;
    }


}
