package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for Material's package-private PasswordToggleEndIconDelegate, under the name
 * ActivityClickListener kind 2 (its icon click: swap the password masking) uses. The icon is checked
 * while the password shows.
 */
public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public EditText editText;

    public PasswordToggleEndIconDelegate(EndIconHolder endIconHolder) {
        super(endIconHolder);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return new ActivityClickListener(this, 2);
    }

    @Override
    public final boolean isIconChecked() {
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
