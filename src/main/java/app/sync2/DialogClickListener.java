/*
 * Closes an AppDialog when a view is clicked and then hands control to a PaymentDialogHelper.
 * Action 0 runs the prompt selection again through showPrompt, and any other code opens the
 * payment dialog.
 */
package app.sync2;

import android.view.View;

import androidx.annotation.NonNull;

import alerts.AppDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener{
    public final int action;

    @NonNull
    public final AppDialog dialog;

    public final PaymentDialogHelper presenter;


    public DialogClickListener(AppDialog dialog, PaymentDialogHelper presenter, int action){
        this.action = action;
        this.dialog = dialog;
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View v) {
        switch (this.action){
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(presenter, "this$0");

                // The current dialog is closed before the next one is requested, so it is gone
                // before the follow-up appears.
                dialog.close();
                 presenter.showPrompt();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                dialog.close();
                presenter.showPaymentDialog();
            }
        }
    }
}
