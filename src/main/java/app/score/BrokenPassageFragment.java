package app.score;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.ui.MessageHandler;
import models.BrokenPassage;
import app.garvatix.Contest;
import quiz2.ChoiceGroup;
import quiz2.QuestionsLayout;

/**
 * Broken-passage quiz: one passage of the language's XML asset ("subj" extra of the host), with a
 * numbered row of choices for each gap. The content is loaded through the handler (type 5) once
 * the view is created.
 */
public final class BrokenPassageFragment extends Fragment {

    public String language;
    public Contest contest = new Contest();
    public ArrayList questions;
    public BrokenPassage brokenPassage;
    public QuestionsLayout scoreSheet;
    public LinearLayout passageLayout;
    public MessageHandler handler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        language = requireActivity().getIntent().getStringExtra("subj");
        ScrollView scrollView = new ScrollView(requireContext());
        passageLayout = new LinearLayout(requireContext());
        passageLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(passageLayout);
        handler = new MessageHandler(this, Looper.myLooper(), 5);
        handler.post(new LoadRunnable(this, handler));
        return scrollView;
    }

    /** Shows the loaded passage and its rows of choices. */
    public final void reload() {
        passageLayout.removeAllViews();
        TextView passageText = new TextView(requireContext());
        passageText.setText(brokenPassage.passage);
        passageText.setTextSize(17f);
        passageText.setPadding(12, 12, 12, 12);
        passageLayout.addView(passageText);
        scoreSheet = new QuestionsLayout(requireActivity(), (ArrayList) brokenPassage.choiceGroups);
        passageLayout.addView(scoreSheet);
    }

    /** Marks every row; the marks go to the sheet and the contest. */
    public final void calculateScore() {
        int score = 0;
        for (ChoiceGroup row : scoreSheet.rows) {
            score += row.checkAnswers();
        }
        scoreSheet.score = score;
        contest.score = score;
    }
}
