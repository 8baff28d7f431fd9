package alerts;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The dialog a DialogBuilder makes.
 */
public class AppDialog extends AlertDialog {

    public AppDialog(Context context) {
        super(context);
    }

    // closes the dialog
    public final void close() {
        dismiss();
    }
}
