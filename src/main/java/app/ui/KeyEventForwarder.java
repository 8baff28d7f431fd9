/*
 * Satisfies the key-dispatch component contract by passing each key event to the host dialog's
 * superDispatchKeyEvent and returning its result.
 */
package app.ui;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class KeyEventForwarder implements KeyEventDispatcher.Component {
    public final DialogHost dialog;

    public KeyEventForwarder(DialogHost alertItemAdapter) {
        this.dialog = alertItemAdapter;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.superDispatchKeyEvent(keyEvent);
    }
}
