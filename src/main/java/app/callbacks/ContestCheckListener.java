/*
 * Limits how many invite check boxes on the contest screen can be ticked at once. Each box gets
 * its own listener that shares the box array and knows its own position. On any change the
 * listener enables the action button if the box was ticked, then counts every ticked box. If the
 * count passes the activity's searchCount, it shows a toast and unticks its own box.
 */
package app.callbacks;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import ke.co.myfuture.activities.ContestActivity;
import quiz2.ScoreToast;

public final class ContestCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Button enableButton;
    public final CheckBox[] checkBoxes;
    public final ContestActivity activity;
    /**
     * Position of this listener's own box in checkBoxes; it is the box unticked when the limit is
     * passed.
     */
    public final int index;

    public ContestCheckListener(final Button button, final CheckBox[] checkBox, final ContestActivity context,
                                final int position) {
        this.enableButton = button;
        this.checkBoxes = checkBox;
        this.activity = context;
        this.index = position;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean checked) {
        final CheckBox[] boxes = this.checkBoxes;

        // Ticking a box turns the button on, but this listener never turns it off when boxes are
        // unticked.
        if (checked) {
            enableButton.setEnabled(true);
        }

        // Count the checked boxes.
        int c = 0;

        final int length = boxes.length;
        for (int i = 0; i < length; i++) {
            CompoundButton user = boxes[i];

            if (user.isChecked()) {
                c++;
            }
        }

        // Undo this check when it goes over the allowed number of invites.
        if (c > this.activity.searchCount) {
            final ScoreToast toast = new ScoreToast(this.activity);
            if (this.activity.searchCount == 1) {
                toast.setMessage("You are allowed to invite a maximum of only " + this.activity.searchCount + " person");
            } else {
                toast.setMessage("You are allowed to invite a maximum of only " + this.activity.searchCount + " people");
            }
            toast.show();

            CompoundButton box = this.checkBoxes[this.index];

            // Unticking fires onCheckedChanged again with checked false; the recount then equals
            // searchCount, so this branch does not run a second time.
            box.setChecked(false);
        }
    }
}
