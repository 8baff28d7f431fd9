/*
 * Opens the dropdown when a touch on the field lifts, and records how recently the popup was
 * activated through the owner's dirty flag and timestamp.
 */
package app.textfield;

import android.view.MotionEvent;
import android.view.View;

public final class EndIconTouchListener implements View.OnTouchListener {
    public final DropdownMenuDelegate owner;

    public EndIconTouchListener(DropdownMenuDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        DropdownMenuDelegate owner = this.owner;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The popup counts as freshly activated only within 300 ms of its last activation
            long elapsed = System.currentTimeMillis() - owner.dropdownPopupActivatedAt;
            // A negative elapsed time, which comes from a clock set backwards, is treated like an
            // expired window. For example, with the last activation at 1000, a release at 1250
            // keeps the flag and a release at 1400 clears it.
            if (elapsed < 0L || elapsed > 300L) {
                owner.dropdownPopupDirty = false;
            }
            owner.showDropdownMenu();
            owner.dropdownPopupDirty = true;
            owner.dropdownPopupActivatedAt = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch.
        return false;
    }
}
