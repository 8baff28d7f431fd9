package app.ui;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Stand-in for AppCompat's AppCompatDialog as AlertParams and KeyEventForwarder use it: the library
 * keeps superDispatchKeyEvent package-private; here it is the dialog's own key dispatch.
 */
public class DialogHost extends AppCompatDialog {
    public DialogHost(Context context) {
        super(context);
    }

    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
