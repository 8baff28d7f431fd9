package app.callbacks;

import android.app.AlertDialog;

import app.listeners.SyncCallback;

import ke.co.myfuture.activities.ContestActivity;

public final class ContestJoinConfirm implements SyncCallback {
    public final AlertDialog dialog;
    public final ContestActivity activity;
    public final long firstId;
    public final long secondId;

    public ContestJoinConfirm(AlertDialog alertDialog, ContestActivity contestActivity, long firstId, long secondId) {
        this.dialog = alertDialog;
        this.activity = contestActivity;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public void done() {

    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.createContest(firstId, secondId);
    }
}
