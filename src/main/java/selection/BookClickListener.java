package selection;

import android.widget.CheckBox;

import alerts.AppDialog;

import app.prefs.SettingsPreferences;

/**
 * What a tap in the "Select Book To Use" list (kind 9) works with: the settings the chosen book is
 * stored in, the "don't ask again" box and the dialog to close (app.callbacks.MultiClickListener
 * case 2 reads them through the list's adapter).
 */
public final class BookClickListener {
    public final SettingsPreferences settings;
    public final CheckBox disableDialogCheckBox;
    public final AppDialog dialog;
    public final int kind;

    public BookClickListener(SettingsPreferences settings, CheckBox disableDialogCheckBox, AppDialog dialog, int kind) {
        this.settings = settings;
        this.disableDialogCheckBox = disableDialogCheckBox;
        this.dialog = dialog;
        this.kind = kind;
    }
}
