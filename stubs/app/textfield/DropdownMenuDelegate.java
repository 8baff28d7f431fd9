package app.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * Stand-in for Material's package-private DropdownMenuEndIconDelegate (exposed-dropdown end icon),
 * under the name ActivityClickListener kind 1, FocusHandler and EndIconTouchListener use: a click on
 * the icon or a touch on the field shows the field's dropdown, or hides it when shown; a request
 * within 300 ms after a touch has toggled it only clears that touch's dirty mark.
 */
public final class DropdownMenuDelegate extends EndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean editTextHasFocus;
    public boolean dropdownPopupDirty;
    public long dropdownPopupActivatedAt = Long.MAX_VALUE;
    public boolean isEndIconChecked;

    public DropdownMenuDelegate(EndIconHolder endIconHolder) {
        super(endIconHolder);
    }

    @Override
    public final void setEditText(EditText editText) {
        autoCompleteTextView = (AutoCompleteTextView) editText;
        autoCompleteTextView.setOnTouchListener(new EndIconTouchListener(this));
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return new ActivityClickListener(this, 1);
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return new FocusHandler(this, 1);
    }

    @Override
    public final boolean isIconChecked() {
        return isEndIconChecked;
    }

    public final void setEndIconChecked(boolean checked) {
        if (isEndIconChecked != checked) {
            isEndIconChecked = checked;
            refreshIconState();
        }
    }

    public final void showDropdownMenu() {
        if (autoCompleteTextView == null) {
            return;
        }
        long elapsed = System.currentTimeMillis() - dropdownPopupActivatedAt;
        if (elapsed < 0L || elapsed > 300L) {
            dropdownPopupDirty = false;
        }
        if (dropdownPopupDirty) {
            dropdownPopupDirty = false;
            return;
        }
        setEndIconChecked(!isEndIconChecked);
        if (isEndIconChecked) {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        } else {
            autoCompleteTextView.dismissDropDown();
        }
    }
}
