/*
 * Handles a button press on an AlertDialog by opening the payment dialog of its
 * PaymentDialogHelper. Action 0 and every other action code reach the same showPaymentDialog call.
 */
package app.sync2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements android.content.DialogInterface.OnClickListener{
    public final int action;
    public final PaymentDialogHelper owner;

    public DialogButtonListener(PaymentDialogHelper owner, int action){
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action){
            case 0: {
                // Throws if the helper is null before it is used.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.showPaymentDialog();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.showPaymentDialog();
            }
        }
    }
}
