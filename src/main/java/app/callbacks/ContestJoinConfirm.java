/*
 * Confirmation callback for contest creation: onConfirm closes the dialog and asks ContestActivity
 * to create a contest for the stored level and subject ids. done() has an empty body.
 */
package app.callbacks;

import android.app.AlertDialog;

import app.listeners.SyncCallback;

import ke.co.myfuture.activities.ContestActivity;

public final class ContestJoinConfirm implements SyncCallback {
    public final AlertDialog dialog;
    public final ContestActivity activity;
    public final long levelId;
    public final long subjectId;

    public ContestJoinConfirm(AlertDialog alertDialog, ContestActivity contestActivity, long levelId, long subjectId) {
        this.dialog = alertDialog;
        this.activity = contestActivity;
        this.levelId = levelId;
        this.subjectId = subjectId;
    }

    @Override
    public void done() {

    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.createContest(levelId, subjectId);
    }
}
