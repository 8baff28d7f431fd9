package app.textfield;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's package-private com.google.android.material.textfield.EndIconDelegate
 * (the base of a TextInputLayout end-icon mode; a class outside that package can't extend it), under
 * the name the end-icon copies in app.textfield extend. The hooks do nothing unless a mode overrides
 * them, as in Material; refreshIconState() puts the mode's checked state on the end icon and redraws it.
 */
public abstract class EndIconDelegate {
    public final EndIconHolder endIconHolder;
    public final TextInputLayout inputLayout;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(EndIconHolder endIconHolder) {
        this.endIconHolder = endIconHolder;
        this.inputLayout = endIconHolder.textInputLayout;
        this.endIconView = endIconHolder.endIconView;
    }

    public void setUp() {
    }

    public void onFocusChanged(boolean hasFocus) {
    }

    public void setEditText(EditText editText) {
    }

    public void onEditTextPostLayout() {
    }

    public void updateEndIconVisibility() {
    }

    public int getContentDescriptionRes() {
        return 0;
    }

    public int getIconDrawableRes() {
        return 0;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public View.OnClickListener getClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getEndIconFocusListener() {
        return null;
    }

    public boolean isIconChecked() {
        return false;
    }

    public final void refreshIconState() {
        endIconView.setChecked(isIconChecked());
        inputLayout.refreshEndIconDrawableState();
    }
}
