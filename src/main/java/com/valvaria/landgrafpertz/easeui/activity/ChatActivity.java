/*
 * Runs one chat screen on the Hyphenate SDK. onCreate reads the partner and chat type from the
 * intent, wires the send button and a ChatMessageAdapter, and registers a message listener. On
 * first creation only, it also sends any forwarded or quotation message. Every change ends in
 * refresh, which reloads the whole conversation from the SDK, marks it read and scrolls to the
 * end. onResume drains the static CommDatas.recommondInfos handoff so a picked card is sent once,
 * and onDestroy removes the listener and clears activityInstance if it still points here.
 */
package com.valvaria.landgrafpertz.easeui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.easeui.adapter.ChatMessageAdapter;
import com.valvaria.landgrafpertz.easeui.utils.CommDatas;
import com.valvaria.landgrafpertz.modules.report.bean.EnquiryDataBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one user (chatType 1) or group (chatType 2), extra "userId". Shows the conversation's
 * messages, sends text, and on start sends what the caller hands over: the quotation card of
 * "extData" when "im_type" is "report_price", or a copy of the message "forward_msg_id".
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ChatActivity";
    /**
     * Values of the "chatType" extra; only CHATTYPE_GROUP changes how a message is sent, so any
     * other number sends one-to-one.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final String IM_TYPE_REPORT_PRICE = "report_price";

    /** The chat on screen, so that a forward can close it before opening the new one. */
    public static ChatActivity activityInstance;

    /**
     * Read from "userId"; it is both the id of the conversation loaded by refresh and the
     * recipient of every sent message.
     */
    private String toChatUsername;
    private int chatType;
    private ListView listView;
    private EditText etMessage;
    private ChatMessageAdapter adapter;

    /** Any message may belong to this chat (also the ones it sends itself): the list reloads. */
    private EMMessageListener messageListener = new EMMessageListener() {
        // refresh touches the ListView and adapter, so it is posted to the UI thread whatever
        // thread the SDK calls back on.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }

        // Read, delivered and changed events do not alter the list shown, so they trigger no
        // reload.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        activityInstance = this;
        Intent intent = getIntent();
        toChatUsername = intent.getStringExtra("userId");
        // Defaults to a one-to-one chat when the extra is missing.
        chatType = intent.getIntExtra("chatType", CHATTYPE_SINGLE);
        String userNick = intent.getStringExtra("userNick");
        ((TextView) findViewById(R.id.title_name)).setText(TextUtils.isEmpty(userNick) ? toChatUsername : userNick);
        findViewById(R.id.common_title_back).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        etMessage = (EditText) findViewById(R.id.et_sendmessage);
        listView = (ListView) findViewById(R.id.lv_chat_messages);
        // A long press on any row opens the forward menu for that message.
        adapter = new ChatMessageAdapter(this, new ChatMessageAdapter.OnMessageLongClickListener() {
            @Override
            public void onMessageLongClick(EMMessage message) {
                showMessageMenu(message);
            }
        });
        listView.setAdapter(adapter);
        // Stays registered while the screen is in the background, until onDestroy removes it.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

        // Sent once: not again when the screen is made anew after a rotation.
        if (savedInstanceState == null) {
            String forwardMsgId = intent.getStringExtra("forward_msg_id");
            if (forwardMsgId != null) {
                forwardMessage(forwardMsgId);
            }
            // Checked after the forward, so when both extras are present the quotation card is
            // sent second.
            if (IM_TYPE_REPORT_PRICE.equals(intent.getStringExtra("im_type"))) {
                EnquiryDataBean enquiryDataBean = (EnquiryDataBean) intent.getSerializableExtra("extData");
                // A missing "extData" sends nothing.
                if (enquiryDataBean != null) {
                    sendCardMessage(getString(R.string.appim_new_quotation), enquiryDataBean.getJSONObject());
                }
            }
        }
        // Runs every time, so a reopened chat shows its history even when nothing was sent.
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No new-message notification while a chat is on screen.
        HXHelper.getInstance().pushActivity(this);
        // A goods card picked for recommending is handed over through CommDatas.
        if (!TextUtils.isEmpty(CommDatas.recommondInfos)) {
            String recommond = CommDatas.recommondInfos;
            // Cleared before parsing, so bad JSON or a later resume cannot send the same card
            // twice.
            CommDatas.recommondInfos = null;
            try {
                sendCardMessage(getString(R.string.appim_picture_text), new JSONObject(recommond));
            } catch (JSONException e) {
                Log.e(TAG, "onResume: " + e.getMessage());
            }
        }
        // Also shows, and marks read, whatever arrived while the screen was stopped.
        refresh();
    }

    @Override
    protected void onStop() {
        // Pairs with pushActivity in onResume.
        HXHelper.getInstance().popActivity(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        // A newer chat may have replaced the reference; only this screen's own entry is cleared.
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.btn_send:
                String content = etMessage.getText().toString();
                // Whitespace-only input is ignored and left in the field; other text is sent
                // untrimmed, so "  hi " goes out with its spaces.
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                etMessage.setText("");
                break;
        }
    }

    /** Shows the conversation's messages and marks them read. */
    private void refresh() {
        // The conversation is null before any message exists; the list then shows empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        List<EMMessage> messages = new ArrayList<>();
        if (conversation != null) {
            // Every refresh marks all messages read, including the refreshes the listener
            // triggers.
            conversation.markAllMessagesAsRead();
            messages = conversation.getAllMessages();
        }
        adapter.setMessages(messages);
        // Scrolls to the newest message after each reload.
        listView.setSelection(adapter.getCount() - 1);
    }

    private void sendMessage(EMMessage message) {
        // Messages are created as one-to-one; a group chat must switch the type before the send,
        // not after.
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /**
     * Sends a card: the text is what the conversation list shows, "track" is the card and
     * "userinfo" the sender's nickname shown on it.
     */
    private void sendCardMessage(String text, JSONObject track) {
        // A plain text message; the adapter draws it as a card because of its "track" attribute.
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        message.setAttribute("track", track);
        JSONObject userInfo = new JSONObject();
        try {
            // The nickname is empty when none is stored; if put fails, the userinfo object is
            // attached without it.
            userInfo.put("nickname", SpUtil.getString(this, Constant.USERNAME, ""));
        } catch (JSONException e) {
            Log.e(TAG, "sendCardMessage: " + e.getMessage());
        }
        message.setAttribute("userinfo", userInfo);
        sendMessage(message);
    }

    /** Sends a copy of the text message, with its card if it has one, to this chat. */
    private void forwardMessage(String forwardMsgId) {
        // Looks the message up by id; null when it is not found.
        EMMessage forwardMsg = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        // The copy is built as a text message, so only text originals can be forwarded; others are
        // logged and dropped.
        if (forwardMsg == null || forwardMsg.getType() != EMMessage.Type.TXT) {
            Log.e(TAG, "forwardMessage: no text message " + forwardMsgId);
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(ChatMessageAdapter.getText(forwardMsg), toChatUsername);
        // Each key is copied on its own, so an original with only one of them still keeps that
        // one.
        for (String key : new String[]{"track", "userinfo"}) {
            try {
                message.setAttribute(key, forwardMsg.getJSONObjectAttribute(key));
            } catch (HyphenateException e) {
                // a plain text message has no card
            }
        }
        // The copy goes to this chat's partner, with this chat's type.
        sendMessage(message);
    }

    private void showMessageMenu(final EMMessage message) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.appim_forward)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(ChatActivity.this, ForwardMessageActivity.class);
                        intent.putExtra("forward_msg_id", message.getMsgId());
                        startActivity(intent);
                    }
                })
                .show();
    }
}
