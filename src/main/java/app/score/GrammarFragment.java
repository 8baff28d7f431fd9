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
public class GrammarFragment extends androidx.fragment.app.Fragment {

    public QuizView quizView;
    public ArrayList grammarList = new ArrayList();
    public MessageHandler handler;
    public final ArrayList grammarItems = new ArrayList();
    public int currentIndex;
    public long grammarTimeMillis;
    public int grammarCount;
    public int pageIndex = 0;
    public int pageSize = 1;
    // Number shown on the first question (the full paper starts its grammar part at 16), the marks
    // got and the number of questions.
    public int firstQuestionNumber = 1;
    public int score;
    public int total;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        View view = inflater.inflate(ke.co.myfuture.R.layout.fragment_grammer, container, false);
        handler = new MessageHandler(this, view, 1);
        LoadRunnable runnable = new LoadRunnable(this, handler);
        handler.post(runnable);
        return view;
    }
}
