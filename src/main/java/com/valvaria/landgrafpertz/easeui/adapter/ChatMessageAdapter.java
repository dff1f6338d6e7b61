/*
 * Turns the list passed to setMessages into rows for one conversation. getItemViewType sorts each
 * message, plain text by direction and cards by the "messageType" in their "track" JSON. getView
 * then either fills a text bubble or builds or reuses the EaseChatRow that createChatRow picks for
 * the type. Every row gets a long-click handler that hands its message to the listener given at
 * construction. getText, which reads a text body, is shared with ChatActivity and
 * ConversationAdapter.
 */
package com.valvaria.landgrafpertz.easeui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.easeui.ChatRowEnquiry;
import com.valvaria.landgrafpertz.easeui.ChatRowGoods;
import com.valvaria.landgrafpertz.easeui.ChatRowOrder;
import com.valvaria.landgrafpertz.easeui.ChatRowPictureText;
import com.valvaria.landgrafpertz.easeui.ChatRowReport;
import com.valvaria.landgrafpertz.easeui.ChatRowShopOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of one conversation. A plain text message is a bubble on the sender's side; a message
 * with a "track" card attribute gets the chat row of its "messageType". Each card kind has its own
 * view type, so a row is only reused for a message of the layout it inflated.
 */
public class ChatMessageAdapter extends BaseAdapter {
    private static final String TAG = "ChatMessageAdapter";

    /**
     * Matched exactly against "messageType", case included; an unknown or missing value falls to
     * the picture-text rows.
     */
    public static final String MESSAGE_TYPE_NEW_ENQUIRY = "newEnquiry";
    public static final String MESSAGE_TYPE_NEW_QUOTATION = "newQuotation";
    public static final String MESSAGE_TYPE_SHOP_ORDER = "shopOrder";
    public static final String MESSAGE_TYPE_GOODS = "goods";
    public static final String MESSAGE_TYPE_ORDER = "order";
    public static final String MESSAGE_TYPE_ENQUIRY = "enquiry";

    /**
     * ListView keeps one recycle pool per view type, so the ids must run from 0 to
     * getViewTypeCount() - 1.
     */
    private static final int TYPE_TXT_SEND = 0;
    private static final int TYPE_TXT_RECEIVE = 1;
    private static final int TYPE_NEW_ENQUIRY = 2;
    private static final int TYPE_QUOTATION_SEND = 3;
    private static final int TYPE_QUOTATION_RECEIVE = 4;
    private static final int TYPE_SHOP_ORDER = 5;
    private static final int TYPE_GOODS = 6;
    private static final int TYPE_ORDER = 7;
    private static final int TYPE_ENQUIRY = 8;
    private static final int TYPE_PICTURE_SEND = 9;
    private static final int TYPE_PICTURE_RECEIVE = 10;
    /**
     * One more than the highest id, 10.
     */
    private static final int TYPE_COUNT = 11;

    /** Told when a message is pressed long. */
    public interface OnMessageLongClickListener {
        void onMessageLongClick(EMMessage message);
    }

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount works before the first setMessages.
     */
    private List<EMMessage> messages = new ArrayList<>();
    private OnMessageLongClickListener longClickListener;

    public ChatMessageAdapter(Context context, OnMessageLongClickListener longClickListener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.longClickListener = longClickListener;
    }

    public void setMessages(List<EMMessage> messages) {
        // Kept as passed, not copied; ChatActivity hands over the conversation's list or a new
        // empty one.
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable across reloads.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        boolean send = message.direct() == EMMessage.Direct.SEND;
        if (!HXHelper.getInstance().isPictureTxtMessage(message)) {
            // Anything the helper does not count as a card gets a bubble whatever its body type;
            // non-text bodies then show "" through getText.
            return send ? TYPE_TXT_SEND : TYPE_TXT_RECEIVE;
        }
        // Stays "" when the attribute is missing or unreadable, which leads to the default case.
        String type = "";
        try {
            // optString also gives "" when "messageType" is absent.
            type = message.getJSONObjectAttribute("track").optString("messageType", "");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        switch (type) {
            case MESSAGE_TYPE_NEW_ENQUIRY:
                return TYPE_NEW_ENQUIRY;
            case MESSAGE_TYPE_NEW_QUOTATION:
                // Quotations are the only named kind split by direction.
                return send ? TYPE_QUOTATION_SEND : TYPE_QUOTATION_RECEIVE;
            case MESSAGE_TYPE_SHOP_ORDER:
                return TYPE_SHOP_ORDER;
            case MESSAGE_TYPE_GOODS:
                return TYPE_GOODS;
            case MESSAGE_TYPE_ORDER:
                return TYPE_ORDER;
            case MESSAGE_TYPE_ENQUIRY:
                return TYPE_ENQUIRY;
            default:
                // For example, a sent card with messageType "coupon" gets TYPE_PICTURE_SEND, 9.
                return send ? TYPE_PICTURE_SEND : TYPE_PICTURE_RECEIVE;
        }
    }

    private EaseChatRow createChatRow(int viewType, EMMessage message, int position) {
        // TYPE_NEW_ENQUIRY, TYPE_QUOTATION_RECEIVE and both picture types all land on
        // ChatRowPictureText, yet keep separate view types, so rows are never shared between them.
        // Text types never reach here.
        switch (viewType) {
            case TYPE_QUOTATION_SEND:
                return new ChatRowReport(mContext, message, position, this);
            case TYPE_SHOP_ORDER:
                return new ChatRowShopOrder(mContext, message, position, this);
            case TYPE_GOODS:
                return new ChatRowGoods(mContext, message, position, this);
            case TYPE_ORDER:
                return new ChatRowOrder(mContext, message, position, this);
            case TYPE_ENQUIRY:
                return new ChatRowEnquiry(mContext, message, position, this);
            default:
                return new ChatRowPictureText(mContext, message, position, this);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EMMessage message = getItem(position);
        int viewType = getItemViewType(position);
        View view;
        // ListView only hands back a convertView inflated for the same view type, so a reused
        // bubble has the right side and the cast below gets the right row class.
        if (viewType == TYPE_TXT_SEND || viewType == TYPE_TXT_RECEIVE) {
            view = convertView != null ? convertView : inflater.inflate(viewType == TYPE_TXT_SEND
                    ? R.layout.em_row_sent_message : R.layout.em_row_received_message, parent, false);
            TextView contentTv = (TextView) view.findViewById(R.id.tv_chatcontent);
            contentTv.setText(getText(message));
        } else {
            EaseChatRow row = convertView != null ? (EaseChatRow) convertView : createChatRow(viewType, message, position);
            // Rebinds the message and position, since a reused row still shows the message it was
            // built for.
            row.setUpView(message, position);
            view = row;
        }
        // Set on every bind so the handler holds this position's message, not the one a reused
        // view showed before.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onMessageLongClick(message);
                }
                // Returns true even without a listener, so the long press is consumed.
                return true;
            }
        });
        return view;
    }

    /** The text of a text message, "" for other messages. */
    public static String getText(EMMessage message) {
        // A null text gives "", so callers can set the result on a TextView without a check.
        if (message.getBody() instanceof EMTextMessageBody) {
            String text = ((EMTextMessageBody) message.getBody()).getMessage();
            return TextUtils.isEmpty(text) ? "" : text;
        }
        return "";
    }
}
