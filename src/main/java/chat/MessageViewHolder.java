/*
 * Looks up a message row's four views once, when the holder is built, so binding reuses them
 * without searching the layout again.
 */
package chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ke.co.myfuture.R;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView messageText;
    public final LinearLayout linearLayout;
    public final RelativeLayout carrierLayout;

    public MessageViewHolder(View view) {
        super(view);
        // Each lookup is checked: a layout lacking one of the ids throws NullPointerException
        // here, and a view of another type fails the cast with ClassCastException.
        View message = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(message, "view.findViewById(R.id.name)");
        nameText = (TextView)message;
        message = view.findViewById(R.id.message);
        Intrinsics.checkNotNullExpressionValue(message, "view.findViewById(R.id.message)");
        messageText = (TextView)message;
        message = view.findViewById(R.id.linear);
        Intrinsics.checkNotNullExpressionValue(message, "view.findViewById(R.id.linear)");
        linearLayout = (LinearLayout)message;
        message = view.findViewById(R.id.carrier);
        Intrinsics.checkNotNullExpressionValue(message, "view.findViewById(R.id.carrier)");
        carrierLayout = (RelativeLayout)message;
    }
}
