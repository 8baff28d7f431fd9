package app.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.callbacks.MessageHandler;
import quiz2.QuizView;

/**
 * Grammar screen; its content is loaded through the handler once the view is created.
 */
public class GrammarFragment extends androidx.fragment.app.u_2 {

    public QuizView quizView;
    public ArrayList grammarList = new ArrayList();
    public MessageHandler handler;
    public final ArrayList grammarItems = new ArrayList();
    public int currentIndex;
    public long grammarTimeMillis;
    public int grammarCount;
    public int pageIndex = 0;
    public int pageSize = 1;

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        y(savedInstanceState);
        View view = inflater.inflate(ke.co.myfuture.R.layout.fragment_grammer, container, false);
        handler = new MessageHandler(this, view, 1);
        LoadRunnable runnable = new LoadRunnable(this, handler);
        handler.post(runnable);
        return view;
    }
}
