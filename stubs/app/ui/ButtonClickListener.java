package app.ui;

import android.os.Message;
import android.view.View;

/**
 * Stand-in for AppCompat's AlertController button handler (private in the library): a click on one
 * of the dialog's buttons sends that button's message, then asks the handler to dismiss the dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final AlertParams params;
    public final int kind;

    public ButtonClickListener(AlertParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AlertParams p = params;
        Message message = null;
        if (view == p.positiveButton && p.positiveButtonMessage != null) {
            message = Message.obtain(p.positiveButtonMessage);
        } else if (view == p.negativeButton && p.negativeButtonMessage != null) {
            message = Message.obtain(p.negativeButtonMessage);
        } else if (view == p.neutralButton && p.neutralButtonMessage != null) {
            message = Message.obtain(p.neutralButtonMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        p.handler.obtainMessage(1, p.dialog).sendToTarget();
    }
}
