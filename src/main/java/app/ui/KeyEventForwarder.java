package app.ui;

import android.view.KeyEvent;

import keyevent.KeyEventComponent;

/**
 * Passes key events to the dialog's superDispatchKeyEvent and returns its result.
 */
public final class KeyEventForwarder implements KeyEventComponent {
    public final DialogHost dialog;

    public KeyEventForwarder(DialogHost alertItemAdapter) {
        this.dialog = alertItemAdapter;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        return this.dialog.superDispatchKeyEvent(keyEvent);
    }
}
