package app.callbacks;

import android.content.DialogInterface;

/**
 * The Cancel button of the quiz screens' exit and submit dialogs: it closes the dialog and the
 * screen stays. 0: ActivityBroken, 1: ActivityFullLanguagePaper, 2 and 3: ActivityGrammer,
 * 4: ActivityQuiz (contest exit).
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public CancelClickListener(final int action) {
        this.action = action;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
