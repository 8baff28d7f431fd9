package app.textfield;

import android.content.Context;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import ke.co.myfuture.R;

/**
 * Stand-in for Material's package-private EndCompoundLayout (the end-icon part of a TextInputLayout),
 * under the name the end-icon copies in app.textfield use, reaching the layout's own end icon through
 * its public calls. `editText` is what Material reads there: the layout's suffix text.
 */
public final class EndIconHolder {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;
    public CharSequence editText;
    public View.OnLongClickListener longClickListener;

    public EndIconHolder(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
        this.editText = textInputLayout.getSuffixText();
    }

    public Context getContext() {
        return textInputLayout.getContext();
    }

    public boolean isEndIconVisible() {
        return textInputLayout.isEndIconVisible();
    }

    /** Material's setEndIconVisible: the show animation makes the icon visible, the hide one hides it. */
    public void setAnimationRunning(boolean visible) {
        textInputLayout.setEndIconVisible(visible);
    }
}
