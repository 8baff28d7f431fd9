package bottombar;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's BottomAppBar as the merged copy reads it (its inset fields are private in
 * the served class): the system window insets it keeps, laid out again when they change.
 */
public class BottomBar extends FrameLayout {
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public BottomBar(Context context) {
        super(context);
    }

    public void updateInsets() {
        requestLayout();
    }
}
