package chat;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {

    public final ChatFragment fragment;

    public final LinearLayoutManager layoutManager;

    public ChatScrollListener(ChatFragment chatFragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = chatFragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (dy <= 0) {
            return;
        }
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        ChatFragment chatFragment = this.fragment;
        chatFragment.lastViewablePosition = lastVisiblePosition;
        System.out.println((Object) ("Visible: " + lastVisiblePosition));
        MessageAdapter messageAdapter = chatFragment.adapter;
        Intrinsics.checkNotNull(messageAdapter != null ? messageAdapter.count : null);
        if (messageAdapter.count >= linearLayoutManager.findLastVisibleItemPosition()) {
            return;
        }
        MessageAdapter messageAdapter2 = chatFragment.adapter;
        ArrayList chatMessages = messageAdapter2 != null ? messageAdapter2.chatMessages : null;
        System.out.println((Object) ("Size of messages: " + (chatMessages != null ? Integer.valueOf(chatMessages.size()) : null)));
        System.out.println((Object) ("last viewable: " + chatFragment.lastViewablePosition));
        int position = chatFragment.lastViewablePosition;
        // Mark every message between the stored count and the last visible position as viewed
        while (true) {
            MessageAdapter messageAdapter3 = chatFragment.adapter;
            Intrinsics.checkNotNull(messageAdapter3 != null ? messageAdapter3.count : null);
            if (messageAdapter3.count > position) {
                break;
            }
            int nextPosition;
            ChatMessage chatMessage;
            if (chatMessages != null) {
                nextPosition = position - 1;
                chatMessage = (ChatMessage) chatMessages.get(position);
            } else {
                nextPosition = position;
                chatMessage = null;
            }
            if (chatMessage != null) {
                long messageId = chatMessage.messageId;
                ChatDatabase database = chatFragment.database;
                if (database != null) {
                    ContentValues value = new ContentValues();
                    value.put("messageId", messageId);
                    value.put("personId", chatFragment.personId);
                    SQLiteDatabase sQLiteDatabase = database.writeDb;
                    if (sQLiteDatabase != null) {
                        sQLiteDatabase.insert("my_view_table", null, value);
                    }
                }
            }
            position = nextPosition;
        }
        MessageAdapter messageAdapter4 = chatFragment.adapter;
        if (messageAdapter4 != null) {
            messageAdapter4.count = chatFragment.lastViewablePosition;
        }
        chatFragment.updateBadge();
    }
}
