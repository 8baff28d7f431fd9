package styleable;

import ke.co.myfuture.R;

/**
 * Stand-in for AppCompat's R.styleable.AlertDialog in the library's own order, which the indices of
 * app.ui.AlertParams assume (this build's R sorts the attributes by id instead): android:layout,
 * buttonIconDimen, buttonPanelSideLayout, listItemLayout, listLayout, multiChoiceItemLayout,
 * showTitle, singleChoiceItemLayout.
 */
public final class AlertDialogStyleable {
    public static final int[] alertDialog = {
        android.R.attr.layout, R.attr.buttonIconDimen, R.attr.buttonPanelSideLayout, R.attr.listItemLayout,
        R.attr.listLayout, R.attr.multiChoiceItemLayout, R.attr.showTitle, R.attr.singleChoiceItemLayout
    };

    private AlertDialogStyleable() {
    }
}
