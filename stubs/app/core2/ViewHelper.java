package app.core2;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Stand-in for Material's package-private textfield IconHelper.setIconClickable, under the name
 * app.textfield.EndIconTearDownDelegate calls: an end icon is clickable and pressable while it has
 * a click listener, long-clickable while it has a long-click listener, and focusable (and read by
 * accessibility) when either.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void updateClickable(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        boolean clickable = iconView.hasOnClickListeners();
        boolean longClickable = onLongClickListener != null;
        boolean focusable = clickable || longClickable;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        iconView.setImportantForAccessibility(focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
