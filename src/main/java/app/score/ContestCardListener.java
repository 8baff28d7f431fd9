/*
 * Turns a click on one button of a contest card into an action on the contest at index in the
 * fragment's contestList; the action is picked by the kind fixed at construction. Kinds 0 and 1
 * start the quiz screen with the contest id, and kind 1 also passes the student's attempt quiz id
 * as "index". Both then finish the host activity. Kind 2 builds a ranked score list in a dialog.
 * Any other kind starts the discussion screen and leaves the host open.
 */
package app.score;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.garvatix.Attempt;
import app.garvatix.Contest;
import app.garvatix.StudentStore;
import ke.co.myfuture.activities.ActivityQuiz;
import ke.co.myfuture.activities.ContestDiscussionActivity;
import models.Student;

/**
 * Buttons of a contest card in ContestFragment (built by ui.MessageHandler type 6); index is the
 * contest's place in contestList. Kind 0 takes the contest quiz, 1 opens the student's own attempt
 * for review, 2 shows everyone's scores, 3 opens the contest's discussion.
 */
public final class ContestCardListener implements View.OnClickListener {
    public final ContestFragment fragment;
    public final int index;
    public final int kind;

    public ContestCardListener(ContestFragment fragment, int index, int kind) {
        this.fragment = fragment;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The contest is looked up when the button is clicked, not when the card is built, so
        // index must still be in range of contestList at that moment or get throws.
        Contest contest = (Contest) fragment.contestList.get(index);
        switch (kind) {
            case 0: {
                Intent intent = new Intent(fragment.requireActivity(), ActivityQuiz.class);
                intent.putExtra("contest", contest.id);
                fragment.startActivity(intent);
                // Finishing the host after starting the quiz means going back from the quiz does
                // not return to this contest list.
                fragment.requireActivity().finish();
                return;
            }
            case 1: {
                // The attempt's test id is the saved quiz it was scored from.
                for (Object item : contest.attempts) {
                    Attempt attempt = (Attempt) item;
                    // The first attempt whose studentId equals the current student's id is used;
                    // later matches are never reached.
                    if (attempt.studentId == fragment.student.id) {
                        Intent intent = new Intent(fragment.requireActivity(), ActivityQuiz.class);
                        intent.putExtra("contest", contest.id);
                        intent.putExtra("index", attempt.quizId);
                        fragment.startActivity(intent);
                        fragment.requireActivity().finish();
                        return;
                    }
                }
                // Reached only when the student has no attempt in this contest, so the click does
                // nothing.
                return;
            }
            case 2: {
                // The attempts are ranked by score, highest first.
                StudentStore studentStore = StudentStore.helper.getInstance(fragment.requireContext());
                StringBuilder ranks = new StringBuilder();
                // position counts the attempts as they are listed and doubles as the empty test
                // below: zero attempts shows the "No one" message instead of the list.
                int position = 0;
                for (Object item : (ArrayList) contest.attempts) {
                    Attempt attempt = (Attempt) item;
                    position++;
                    Student student = studentStore.findStudent(attempt.studentId);
                    // A student missing from the store is shown by raw id, e.g. two attempts give
                    // "1. Ann: 80" and "2. 42: 55" when student 42 is unknown.
                    ranks.append(position).append(". ").append(student != null ? student.name : String.valueOf(attempt.studentId))
                            .append(": ").append(attempt.score).append("\n");
                }
                new AlertDialog.Builder(fragment.requireActivity())
                        .setTitle("Contest scores")
                        .setMessage(position == 0 ? "No one has done this contest yet" : ranks.toString())
                        .setPositiveButton("OK", null)
                        .show();
                return;
            }
            // Any kind other than 0, 1 or 2 lands here, and unlike the quiz kinds the host
            // activity is not finished.
            default: {
                Intent intent = new Intent(fragment.requireActivity(), ContestDiscussionActivity.class);
                intent.putExtra("contest", contest.id);
                fragment.startActivity(intent);
            }
        }
    }
}
