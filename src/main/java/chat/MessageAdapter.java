/*
 * Binds a group's chat messages to rows of a RecyclerView, putting the current user's messages on
 * the right with a light green tint and others on the left in white. While binding, it also moves
 * the group's latestMessage forward to the highest message id seen. Each row gets a ClickListener
 * that starts ViewersActivity through holder.
 */
package chat;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import ke.co.myfuture.R;

public final class MessageAdapter extends RecyclerView.Adapter {
    public final ArrayList chatMessages;
    public final long currentUserId;
    public final ChatGroup group;
    /**
     * One pair of layout params is built here and shared by every bound row.
     */
    public final RelativeLayout.LayoutParams leftParams;
    public final RelativeLayout.LayoutParams rightParams;
    public int count;
    public int mark;
    /**
     * Set from outside; while it is null, row clicks only log.
     */
    public ChatHolder holder;
    public MessageAdapter(ArrayList chatMessages, long currentUserId, ChatGroup group, ChatDatabase chatDatabase) {
        super();
        Intrinsics.checkNotNullParameter(group, "group");
        this.chatMessages = chatMessages;
        this.currentUserId = currentUserId;
        this.group = group;
        this.leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    @Override
    public int getItemCount() {
        return chatMessages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int index) {
        MessageViewHolder holder = ((MessageViewHolder) viewholder);
        // index comes from RecyclerView and stays below getItemCount, which is the list size.
        Object chatMessage = chatMessages.get(index);
        Intrinsics.checkNotNullExpressionValue(chatMessage, "chatMessages[position]");
        final ChatMessage message = (ChatMessage) chatMessage;
        Person sender = message.sender;
        // senderName stays null when getPerson found no such person, so the name view shows
        // nothing.
        String senderName = null;
        if (sender != null) {
            senderName = sender.name;
        }
        holder.nameText.setText(senderName);
        holder.messageText.setText(message.message);
        String senderLog = "sender:" + message.senderId + ", me: " + this.currentUserId;
        System.out.println(senderLog);
        // Own messages are tinted and aligned right, others left
        if (message.senderId == currentUserId) {
            holder.linearLayout.setBackgroundColor(Color.argb(200, 230, 255, 230));
            holder.linearLayout.setLayoutParams(rightParams);
        } else {
            holder.linearLayout.setBackgroundColor(Color.WHITE);
            holder.linearLayout.setLayoutParams(leftParams);
        }
        Long newest = message.messageId;
        ChatMessage latestMessage = group.latestMessage;
        Long latestMessageId = null;
        if (latestMessage != null) {
            latestMessageId = latestMessage.messageId;
        }
        // With the group's latest id at 12, binding message 15 makes it the latest, while binding
        // 10 changes nothing; only rows actually bound count, so messages never scrolled to are
        // never compared.
        if (latestMessageId == null || newest > latestMessageId) {
            group.latestMessage = message;
        }
        ClickListener listener = new ClickListener(index, this, message);
        holder.carrierLayout.setOnClickListener(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflate = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view  =inflate.inflate(R.layout.message_view, viewGroup, false);

        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MessageViewHolder(view);
    }
}
