package navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's ScrimInsetsFrameLayout as the merged copy reads it (its fields are
 * package-private in the served class): the insets it keeps and the scrim drawn over them.
 */
public class InsetFrameLayout extends FrameLayout {
    public Rect insets;
    public Drawable insetForeground;

    public InsetFrameLayout(Context context) {
        super(context);
    }
}
