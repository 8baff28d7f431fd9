/*
 * Collects a dialog's title, message, custom view, two buttons and a cancelable flag in fields,
 * and each setter returns the builder so calls can be chained. create() copies onto a fresh
 * AppDialog only the parts that were set, and show() is create() followed by showing the dialog. A
 * setter changes only dialogs made by later create() calls, and one builder can make several
 * dialogs.
 */
package alerts;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds the app's AppDialogs the way AlertDialog.Builder builds its dialogs: the setters keep
 * what the dialog shows, create() makes the dialog, show() makes and shows it.
 */
public class DialogBuilder {
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private View view;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Stays true unless applyDefaults() is called, so by default the back key can cancel the
     * dialog.
     */
    private boolean cancelable = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    // The app's dialogs that call this close only through one of their buttons.
    public DialogBuilder applyDefaults() {
        this.cancelable = false;
        return this;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (view != null) {
            dialog.setView(view);
        }
        // A button appears only when its text was set; a listener given with null text is dropped.
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Returns the dialog that is already showing, so the caller can close() it later.
     */
    public AppDialog show() {
        AppDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
