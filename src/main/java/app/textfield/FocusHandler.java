/*
 * Focus listener shared by end-icon delegates: kind 0 re-evaluates the clear-text icon's
 * visibility, and any other kind updates the dropdown's focus state.
 */
package app.textfield;

import android.view.View;

public final class FocusHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final EndIconDelegate owner;

    public FocusHandler(EndIconDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) this.owner;
                clearTextDelegate.animateIcon(clearTextDelegate.shouldShowClearIcon());
                return;
            }
            default: {
                // Any kind other than 0 casts the owner to DropdownMenuDelegate, so the owner must
                // be one.
                DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate) this.owner;
                dropdownDelegate.editTextHasFocus = hasFocus;
                dropdownDelegate.refreshIconState();
                // Losing focus unchecks the icon and clears the dirty flag, so the next touch
                // starts fresh.
                if (!hasFocus) {
                    dropdownDelegate.setEndIconChecked(false);
                    dropdownDelegate.dropdownPopupDirty = false;
                }
                return;
            }
        }
    }
}
