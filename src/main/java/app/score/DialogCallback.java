/*
 * Answers the confirm button of a sync dialog. It dismisses the dialog, then restarts the
 * fragment's quiz with true, in topic or subject mode as the fragment's topicMode flag says.
 * Cancel does nothing.
 */
package app.score;

import android.app.AlertDialog;

import app.listeners.SyncCallback;

/** @noinspection ALL*/
public final class DialogCallback implements SyncCallback {

    public final AlertDialog dialog;
    public final SoundGamesFragment fragment;

    public DialogCallback(AlertDialog dialog, SoundGamesFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        dialog.dismiss();
        // topicMode is read when the user confirms, not when this callback is built, so a later
        // mode change is honoured.
        if (fragment.topicMode){
            fragment.startTopicQuiz(true);
        }
        else {
            fragment.startSubjectQuiz(true);
        }

    }

    @Override
    public final void onCancel() {
    }

}
