package app.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.callbacks.MessageHandler;
import models.Passage;
import quiz2.QuizView;

/** @noinspection ALL*/
public class PassageFragment2 extends androidx.fragment.app.u_2 {

    public QuizView quizView;
    public ArrayList items;
    public Passage passage;
    public String subject;
    public MessageHandler handler;
    public int pageSize = 1;
    public int pageIndex = 0;

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ke.co.myfuture.R.layout.fragment_passage, container, false);
        subject = (String) k().getIntent().getExtras().get("subj");
        handler = new MessageHandler(this, view, 3);
        LoadRunnable runnable = new LoadRunnable(this, handler);
        handler.post(runnable);
        return view;
    }
}
