/*
 * Serves two kinds of click, chosen by which constructor built it. A tap on a chat message starts
 * ViewersActivity for that message. A tap on one of three leaderboard buttons resets all three to
 * the not_active background and loads scores for the tapped one. target and payload are stored as
 * Object and cast back according to kind.
 */
package chat;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import app.score.LeaderboardFragment;

import kotlin.jvm.internal.Intrinsics;

import ke.co.myfuture.R;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final int index;
    public final Object target;
    public final Object payload;

    public ClickListener(int index, MessageAdapter target, ChatMessage payload) {
        kind = 0;
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    public ClickListener(Button[] target, LeaderboardFragment payload, int index) {
        kind = 1;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override public void onClick(View view) {
        switch (kind) {
            case 0:
                MessageAdapter adapter = (MessageAdapter)target;
                final ChatMessage message = (ChatMessage)payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                String msg = "Clicked: " + index;
                System.out.println((Object) msg);
                ChatHolder holder = adapter.holder;
                // With no holder set on the adapter, the click is only logged.
                if(holder != null) {
                    final Long messageId = message.messageId;
                    String neededViews = "Needed views for " + messageId;
                    System.out.println((Object) neededViews);
                    ChatFragment host = holder.host;
                    FragmentActivity k = host.getActivity();
                    host.startActivity(new Intent(k, ViewersActivity.class).putExtra("messageId", (long) messageId));
                }
                break;
            case 1:
                Button[] spinnerButtons = (Button[])target;
                LeaderboardFragment ref = (LeaderboardFragment) payload;
                int requestCode = LeaderboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter( spinnerButtons,"$spinnerButtons");
                Intrinsics.checkNotNullParameter( ref,"this$0");

                int buttonIndex;
                // The loop assumes exactly three buttons: a shorter array throws
                // ArrayIndexOutOfBoundsException, and null entries are skipped.
                for(buttonIndex = 0; buttonIndex < 3; ++buttonIndex) {
                    Button sb = spinnerButtons[buttonIndex];
                    if(sb != null) {
                        sb.setBackground(ref.getResources().getDrawable(R.drawable.not_active));
                    }
                }

                // index picks both the score set and the button passed along, so it must be below
                // the array length; this listener does not give the tapped button an active look
                // itself.
                ref.loadScores(index, spinnerButtons[index]);
                break;
        }

    }
}
