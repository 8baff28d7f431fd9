package chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import app.textfield.ActivityClickListener;

public final class ChatFragment extends Fragment {
    public static final int NO_POSITION = 0;
    public final long personId;

    public ChatSyncManager loader;
    public MessageAdapter adapter;

    public ImageButton sendButton;

    public Person person;

    public ArrayList messages;
    public final ChatGroup group;

    public RecyclerView recyclerView;

    public EditText messageInput;
    public FrameLayout messagesContainer;
    public TextView newMessagesBadge;
    public int lastViewablePosition;
    public boolean isVisible;

    public final long personKey;
    public ChatDatabase database;

    public ChatFragment(long groupId, long personId) {
        this.personId = personId;
        this.group = new ChatGroup();
        isVisible = true;
        System.out.println((Object) ("fragment groupid: " + groupId));
        this.personKey = personId;
        this.group.id = groupId;
    }


    @Override
    public final void onPause() {
        super.onPause();
        this.isVisible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isVisible = true;
    }



    public final void updateBadge() {

        if (adapter != null){
            Integer remaining = adapter != null && adapter.chatMessages != null ? adapter.chatMessages.size() - lastViewablePosition : null;
            Intrinsics.checkNotNull(remaining);
            adapter.mark = remaining - 1;
        }

        Integer mark = adapter != null ? adapter.mark : null;
        Intrinsics.checkNotNull(mark);
        if(mark > 0){
            Intrinsics.checkNotNull(newMessagesBadge);
            newMessagesBadge.setVisibility(View.VISIBLE);
            newMessagesBadge.setText("+" + adapter.mark);
        }else{
            Intrinsics.checkNotNull(newMessagesBadge);
            newMessagesBadge.setVisibility(View.INVISIBLE);
        }
    }


    public final void setupRecyclerView() {

        if (recyclerView == null) {
            if (messagesContainer != null) {
                messagesContainer.removeAllViews();
            }

            Context context = getActivity();
            recyclerView = context != null ? new RecyclerView(context, null) : null;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            ArrayList arrayList = messages;

            if (recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            if (messagesContainer != null) {
                messagesContainer.addView(recyclerView);
            }

            adapter = arrayList != null && database != null ? new MessageAdapter(arrayList, personId, group, database) : null;
            if (adapter != null) {
                adapter.holder = new ChatHolder(this);
            }
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
            // Scroll to the last message
            layoutManager.scrollToPositionWithOffset(adapter != null ? adapter.getItemCount() - 1 : 0, 0);
            updateBadge();
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new ChatScrollListener(this, layoutManager));
            }
        }
    }


    public final void loadNewMessages() {

        if (!isVisible) {
            return;
        }
        ChatSyncManager loader = this.loader;
        Intrinsics.checkNotNull(loader);
        loader.syncPending();
        ChatDatabase db = this.database;
        Intrinsics.checkNotNull(db);
        ChatGroup group = this.group;
        Intrinsics.checkNotNullParameter(group, "group");
        ArrayList arrayList = new ArrayList();
        String str = "SELECT * FROM messageTable WHERE groupId = " + group.id + " AND messageId > " + (group.latestMessage != null ? group.latestMessage.messageId : -1);
        SQLiteDatabase sQLiteDatabase = db.readDb;
        Intrinsics.checkNotNull(sQLiteDatabase);
        int i = 0;
        Cursor cursor = sQLiteDatabase.rawQuery(str, null);
        if (cursor.moveToFirst()) {
            do {
                ChatMessage chatMessage = db.readMessage(cursor);
                arrayList.add(chatMessage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        setupRecyclerView();
        ArrayList arrayList2 = messages;
        if (arrayList2 != null) {
            arrayList2.addAll(arrayList);
        }
        MessageAdapter messageAdapter = adapter;
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        if (arrayList.size() <= 0) {
            return;
        }
        int i2;
        do {
            i2 = i + 1;
            group.latestMessage = (ChatMessage) arrayList.get(i);
            i = i2;
        } while (i2 < arrayList.size());
        updateBadge();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ChatDatabase helper = ChatDatabase.helperFactory.getInstance(requireActivity());
        Context context = requireActivity();
        loader = new ChatSyncManager(helper, context);
        loader.holder = new ChatHolder(this);

        View view = inflater.inflate(ke.co.myfuture.R.layout.chat_, null);
        messagesContainer = (FrameLayout) view.findViewById(ke.co.myfuture.R.id.messages);
        newMessagesBadge = (TextView) view.findViewById(ke.co.myfuture.R.id.newmessages);
        TextView error = (TextView) view.findViewById(ke.co.myfuture.R.id.error);

        sendButton = (ImageButton) view.findViewById(ke.co.myfuture.R.id.send);
        messageInput = (EditText) view.findViewById(ke.co.myfuture.R.id.type);
        messages = new ArrayList();
        database = ChatDatabase.helperFactory.getInstance(requireActivity());
        long user = personKey;
        person = database.getPerson(user);
        if (person == null) {
            person = new Person();
        }
        Person person = this.person;
        Intrinsics.checkNotNull(person);
        person.personId = user;
        View button = sendButton;
        if (button != null) {
            button.setOnClickListener(new ActivityClickListener(this, 9));
        }
        ChatDatabase database = this.database;
        Intrinsics.checkNotNull(database);
        ChatGroup chatGroup = group;
        String str = "SELECT * FROM messageTable WHERE groupId = " + chatGroup.id;
        SQLiteDatabase sQLiteDatabase = database.readDb;
        Intrinsics.checkNotNull(sQLiteDatabase);
        Cursor cursor = sQLiteDatabase.rawQuery(str, null);
        ArrayList arrayList = new ArrayList();
        if (cursor.moveToFirst()) {
            do {
                ChatMessage chatMessage = database.readMessage(cursor);
                arrayList.add(chatMessage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        messages = arrayList;
        if (arrayList.size() <= 0) {
            return view;
        }

        ArrayList messageList = messages;
        Intrinsics.checkNotNull(messageList);
        // Remember the newest message of the group
        Iterator iterator = messageList.iterator();
        while (iterator.hasNext()) {
            ChatMessage chatMessage = (ChatMessage) iterator.next();
            System.out.println(chatMessage);
            if (chatGroup.latestMessage != null) {
                long messageId = chatMessage.messageId;
                Long l = chatGroup.latestMessage.messageId;
                Intrinsics.checkNotNull(l);
                if (messageId <= l) continue;
            }
            chatGroup.latestMessage = chatMessage;
        }

        setupRecyclerView();

        return view;
    }
}
