/*
 * Lists the chat conversations that hold at least one message, most recent activity first, and
 * opens ChatActivity for a tapped row. refresh rebuilds the list after the view is built, on every
 * resume and whenever the host calls it. It copies the chat SDK's conversations, filters and sorts
 * them, and hands them to the adapter. Then it asks TZDataBase about the conversation ids that are
 * missing from HXHelper's contact map. The click handler reads rows back through adapter.getItem,
 * so it sees whatever list refresh last set.
 */
package com.valvaria.landgrafpertz.easeui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.easeui.activity.ChatActivity;
import com.valvaria.landgrafpertz.easeui.adapter.ConversationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's conversations, latest first, with unread counts; a tap opens the chat.
 * MessageFragment hosts it (fragment_message) and calls refresh when messages arrive.
 */
public class ConversationListFragment extends Fragment {
    private static final String TAG = "ConversationList";

    private ListView listView;
    private ConversationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.lv_conversations);
        // While the adapter has no rows, the list is replaced by the "no conversation" text.
        listView.setEmptyView(view.findViewById(R.id.tv_no_conversation));
        adapter = new ConversationAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = adapter.getItem(position);
                EMMessage lastMessage = conversation.getLastMessage();
                // The chat type is taken from the last message. A conversation without one opens
                // as a single chat.
                boolean group = lastMessage != null && lastMessage.getChatType() == EMMessage.ChatType.GroupChat;
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The conversation id is passed under "userId" for both single and group chats.
                intent.putExtra("userId", conversation.conversationId());
                intent.putExtra("chatType", group ? ChatActivity.CHATTYPE_GROUP : ChatActivity.CHATTYPE_SINGLE);
                startActivity(intent);
            }
        });
        // Fills the list at once, since the adapter now exists and refresh's null check passes.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every return to the screen, so the first show refreshes twice: once from
        // onViewCreated and once here.
        refresh();
    }

    /** Reloads the conversations and their unread counts (before the view exists there is nothing to show). */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        List<EMConversation> conversations = new ArrayList<>();
        // The SDK returns a map. Its values are copied into a new list, which can then be filtered
        // and sorted.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations with no messages are left out, so the comparator below only sees
            // conversations that have messages.
            if (conversation.getAllMsgCount() > 0) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                long t1 = c1.getLastMessage().getMsgTime();
                long t2 = c2.getLastMessage().getMsgTime();
                // Sorts newest first: for last-message times 200 and 100 it returns -1, so the
                // conversation at 200 comes first. It compares explicitly instead of returning a
                // long difference, which would need a cast to int.
                return t1 == t2 ? 0 : (t1 > t2 ? -1 : 1);
            }
        });
        adapter.setConversations(conversations);
        // the customers behind the user names that have no contact yet are saved as contacts
        Map<String, EaseUser> contacts = HXHelper.getInstance().getContactList();
        List<String> unknown = new ArrayList<>();
        for (EMConversation conversation : conversations) {
            // Each id without a contact entry is collected. For example, ids a, b and c with only
            // b known give "a,c" in the request below, and no request is sent when every id is
            // known.
            if (!contacts.containsKey(conversation.conversationId())) {
                unknown.add(conversation.conversationId());
            }
        }
        if (!unknown.isEmpty()) {
            TZDataBase.getInstance().getIMInfor(getActivity(), TextUtils.join(",", unknown));
        }
    }
}
