package quiz2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.garvatix.PostStore;
import app.textfield.ActivityClickListener;
import models.Choice;
import models.Question;

/**
 * One numbered question of a QuizView with its choices. In view mode (a saved quiz) the choices
 * keep the order they were shown in, the chosen one is checked and the answers are marked. A
 * postable question has a button to post it to other students (ActivityClickListener kind 14);
 * hasAttempted tells whether the student has done enough posted questions to post.
 */
public final class QuestionView extends LinearLayout {
    public final Activity activity;
    public final Question question;
    public final PostStore postStore;
    public final boolean hasAttempted;
    public final ChoiceGroup choiceGroup;

    public QuestionView(Activity activity, int number, Question question, boolean postable, boolean hasAttempted, PostStore postStore, boolean viewMode) {
        super(activity);
        this.activity = activity;
        this.question = question;
        this.postStore = postStore;
        this.hasAttempted = hasAttempted;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(20, 15, 20, 15);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 4);
        setLayoutParams(params);

        TextView questionText = new TextView(activity);
        questionText.setText(number + ". " + question.text);
        questionText.setTextColor(Color.BLACK);
        questionText.setTextSize(18f);
        addView(questionText);

        choiceGroup = new ChoiceGroup(activity, viewMode ? shownOrder(question) : question.getChoices());
        if (!viewMode) {
            choiceGroup.shuffleChoices();
        }
        choiceGroup.addButtons();
        if (viewMode) {
            choiceGroup.checkAnswers();
        }
        addView(choiceGroup);

        if (postable) {
            Button postButton = new Button(activity);
            postButton.setText("Post to others");
            postButton.setOnClickListener(new ActivityClickListener(this, 14));
            addView(postButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Marks the question: the number of correct choices that are checked. */
    public final int mark() {
        return choiceGroup.checkAnswers();
    }

    /** The question's choices in the order of its selectedOrder ("id, id, ..."), when it has one. */
    public static ArrayList shownOrder(Question question) {
        ArrayList choices = question.getChoices();
        if (question.selectedOrder == null) {
            return choices;
        }
        ArrayList ordered = new ArrayList();
        for (String id : question.selectedOrder.split(",")) {
            for (Object item : choices) {
                if (String.valueOf(((Choice) item).id).equals(id.trim())) {
                    ordered.add(item);
                }
            }
        }
        return ordered.size() == choices.size() ? ordered : choices;
    }
}
