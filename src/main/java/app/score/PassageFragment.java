/*
 * Passage quiz screen: inflates fragment_passage, reads the "subj" extra into subject and posts a
 * LoadRunnable of the passage kind to a MessageHandler of type 3. That runnable loads the asset
 * and downloaded passages, picks one at random into passage and then messages the handler. subject
 * is assigned before the post because the runnable reads it to fetch downloaded passages.
 */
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
public class PassageFragment extends androidx.fragment.app.Fragment {

    public QuizView quizView;
    public ArrayList items;
    public Passage passage;
    public String subject;
    public MessageHandler handler;
    public int pageSize = 1;
    public int pageIndex = 0;
    // Number shown on the first question (the full paper's passages start at 31 and 41) and the marks
    // got.
    public int firstQuestionNumber = 1;
    public int score;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ke.co.myfuture.R.layout.fragment_passage, container, false);
        // getExtras() is dereferenced directly, so a host activity started without extras throws a
        // NullPointerException here.
        subject = (String) getActivity().getIntent().getExtras().get("subj");
        handler = new MessageHandler(this, view, 3);
        LoadRunnable runnable = new LoadRunnable(this, handler);
        handler.post(runnable);
        return view;
    }
}
