/*
 * Shows one row per EMConversation in the list given to setConversations, reusing inflated rows
 * through a ViewHolder kept in the view's tag. Each bind looks the name up in HXHelper's contact
 * map, writes a digest and the time of the last message, and shows or hides the unread badge.
 */
package com.valvaria.landgrafpertz.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Conversation rows: the partner's nick (the user name when not a contact), the last message and
 * its time, and the number of unread messages.
 */
public class ConversationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount works before the first setConversations.
     */
    private List<EMConversation> conversations = new ArrayList<>();

    public ConversationAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setConversations(List<EMConversation> conversations) {
        this.conversations = conversations;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is made only with a fresh inflate; a reused view carries it in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_conversation, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_conversation_name);
            holder.message = (TextView) convertView.findViewById(R.id.tv_conversation_message);
            holder.time = (TextView) convertView.findViewById(R.id.tv_conversation_time);
            holder.unread = (TextView) convertView.findViewById(R.id.tv_unread_msg_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EMConversation conversation = getItem(position);
        String username = conversation.conversationId();
        // The conversation id doubles as the contact key.
        EaseUser user = HXHelper.getInstance().getContactList().get(username);
        holder.name.setText(user != null ? user.getNick() : username);
        EMMessage lastMessage = conversation.getLastMessage();
        if (lastMessage != null) {
            holder.message.setText(getDigest(lastMessage));
            // Month, day, hours and minutes with no year, in the device's default time zone.
            holder.time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(lastMessage.getMsgTime())));
        } else {
            // Cleared so a reused row does not keep another conversation's text.
            holder.message.setText("");
            holder.time.setText("");
        }
        int unreadCount = conversation.getUnreadMsgCount();
        if (unreadCount > 0) {
            // Capped for the badge: 7 shows "7", and 120 shows "99+".
            holder.unread.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            holder.unread.setVisibility(View.VISIBLE);
        } else {
            // Set on every bind, as a reused row may have shown a badge before.
            holder.unread.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Images and voice get fixed bracketed labels; other types go through getText, so a text
     * message shows its text and other types, such as files, show "".
     */
    private static String getDigest(EMMessage message) {
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            default:
                return ChatMessageAdapter.getText(message);
        }
    }

    private static class ViewHolder {
        TextView name;
        TextView message;
        TextView time;
        TextView unread;
    }
}
