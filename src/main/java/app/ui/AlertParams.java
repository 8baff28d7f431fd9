/*
 * Holds the settings and widget references for one alert dialog. The constructor reads layout ids,
 * a title flag and an icon size from the alertDialogStyle theme attributes. It also creates a
 * MessageHandler bound to the dialog and requests a window feature. setButton stores each button's
 * text and turns its click listener into a Message from that handler, so sending the message later
 * routes the click through the handler's dialog branch to the listener. The static helpers keep no
 * state: one searches a view tree for a text editor, one toggles scroll indicators, and one
 * chooses a container, inflating stubs and detaching the unused view.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.core.widget.NestedScrollView;

import styleable.AlertDialogStyleable;
import ke.co.myfuture.R;

public final class AlertParams {
    public final Context context;
    public final DialogHost dialog;
    public final Window window;
    public final int buttonLayoutId;
    public final boolean showTitle;
    public final int iconSize;
    public final int listLayoutId;
    public final int listItemLayoutId;

    public final int customLayoutId;

    public Drawable icon;
    public int iconId;
    public Drawable positiveButtonIcon;
    public Drawable negativeButtonIcon;
    public Drawable neutralButtonIcon;
    public Message positiveButtonMessage;
    public Message negativeButtonMessage;
    public Message neutralButtonMessage;
    public CharSequence title;
    public CharSequence message;
    public View customView;
    public ListAdapter listAdapter;
    public boolean forceInverseBackground = false;
    public int checkedItem = 0;
    public int selectedIndex = -1;
    /**
     * Created in the constructor around the dialog, this handler is the source of every button
     * Message, so those messages are delivered to its dialog branch.
     */
    public final MessageHandler handler;

    public ImageView iconView;
    public TextView messageView;
    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public NestedScrollView scrollView;
    public View titleView;
    public TextView summaryView;
    public ListView listView;

    public final ButtonClickListener clickHandler = new ButtonClickListener(this, 1);

    public AlertParams(Context context, DialogHost dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.handler = new MessageHandler(dialog);

        // Attributes are resolved from the theme's alertDialogStyle with no AttributeSet. Each
        // read below takes an index into AlertDialogStyleable.alertDialog and returns 0, or true
        // for the title flag, when the attribute is unset.
        TypedArray attributes = context.obtainStyledAttributes(null, AlertDialogStyleable.alertDialog, R.attr.alertDialogStyle, 0);

        this.customLayoutId = attributes.getResourceId(0, 0);
        attributes.getResourceId(2, 0);
        this.listLayoutId = attributes.getResourceId(4, 0);
        attributes.getResourceId(5, 0);
        this.buttonLayoutId = attributes.getResourceId(7, 0);
        this.listItemLayoutId = attributes.getResourceId(3, 0);
        this.showTitle = attributes.getBoolean(6, true);
        this.iconSize = attributes.getDimensionPixelSize(1, 0);

        // Recycled only after the last read, since calls on a recycled TypedArray throw.
        attributes.recycle();

        // Requested while the dialog is still being set up, because window features have to be
        // requested before any content is installed.
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Returns true if the view itself, or any view below it, reports being a text editor. The
     * search is depth first, visits children from last to first, and stops at the first hit. A
     * plain view that is not an editor, or an empty group, yields false.
     */
    public static boolean hasEditText(View focusedView) {
        if (focusedView.onCheckIsTextEditor()) {
            return true;
        }
        if (!(focusedView instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) focusedView;
        for (int childIndex = viewGroup.getChildCount(); childIndex > 0; childIndex--) {
            if (hasEditText(viewGroup.getChildAt(childIndex - 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each indicator is shown only while the target can still scroll that way: -1 checks upward, 1
     * checks downward. INVISIBLE, unlike GONE, keeps the indicator's space, so the layout does not
     * shift. A null indicator is skipped.
     */
    public static void updateScrollIndicators(View targetView, View topIndicator, View bottomIndicator) {
        if (topIndicator != null) {
            boolean showTop = targetView.canScrollVertically(-1);
            topIndicator.setVisibility(showTop ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottomIndicator != null) {
            boolean showBottom = targetView.canScrollVertically(1);
            bottomIndicator.setVisibility(showBottom ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * whichButton must be BUTTON_POSITIVE (-1), BUTTON_NEGATIVE or BUTTON_NEUTRAL; any other value
     * throws, after the message has already been obtained. A null listener leaves that button's
     * stored Message null. Setting a button always clears its icon.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message message = null;
        if (listener != null) {
            // The Message carries whichButton as what and the listener as obj, which is the shape
            // the handler's dialog branch casts and calls.
            message = this.handler.obtainMessage(whichButton, listener);
        }
        if (whichButton == DialogInterface.BUTTON_NEUTRAL) {
            this.neutralButtonText = text;
            this.neutralButtonMessage = message;
            this.neutralButtonIcon = null;
        } else if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
            this.negativeButtonText = text;
            this.negativeButtonMessage = message;
            this.negativeButtonIcon = null;
        } else {
            if (whichButton != -1) {
                throw new IllegalArgumentException("Button does not exist");
            }
            this.positiveButtonText = text;
            this.positiveButtonMessage = message;
            this.positiveButtonIcon = null;
        }
    }

    /**
     * With no primary view, the fallback is used as the container, inflated first if it is a
     * ViewStub. Otherwise the fallback is detached from its parent and the primary view is
     * returned, inflated if it is a stub. If both are null, the result is null. A given or
     * inflated view that is not a ViewGroup fails the cast with ClassCastException.
     */
    public static ViewGroup resolveViewGroup(View primaryView, View fallbackView) {
        ViewGroup resultViewGroup = null;

        if (primaryView == null) {
            if (fallbackView instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) fallbackView).inflate();
            } else {
                return (ViewGroup) fallbackView;
            }
        } else {
            if (fallbackView != null) {
                ViewParent currentParent = fallbackView.getParent();

                // Removing the unused fallback keeps it out of the layout so that only the chosen
                // container stays in the hierarchy.
                if (currentParent instanceof ViewGroup) ((ViewGroup) currentParent).removeView(fallbackView);
            }

            if (primaryView instanceof ViewStub) resultViewGroup = (ViewGroup) ((ViewStub) primaryView).inflate();
            else resultViewGroup = (ViewGroup) primaryView;
        }

        return resultViewGroup;
    }
}
