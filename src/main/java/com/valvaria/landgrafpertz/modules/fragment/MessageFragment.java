/*
 * Shows the chat conversation list, which is hosted as a child fragment, and keeps it current.
 * While the fragment is resumed, a message listener is registered with the chat client. Each
 * incoming batch is sent to the notifier, and the list is then refreshed on the UI thread. The
 * listener is registered in onResume and removed in onStop, together with the matching push and
 * pop calls on HXHelper.
 */
package com.valvaria.landgrafpertz.modules.fragment;

import android.util.Log;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseFragment;
import com.valvaria.landgrafpertz.easeui.fragment.ConversationListFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {

    /**
     * Found in initEventAndData; stays null if no child with that id exists, so every refresh is
     * guarded.
     */
    private ConversationListFragment conversationListFragment;

    /**
     * Only onMessageReceived does anything; reads, deliveries, changes and command messages are
     * ignored.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Every message in the batch is passed to the notifier before the list refreshes once.
            for (EMMessage message : messages) {
                HXHelper.getInstance().getNotifier().onNewMsg(message);
            }
            refreshUIWithMessage();
            Log.e(EventBus.TAG, "onMessageReceived: 收到新消息");
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    /**
     * Refreshes on both hide and show, since the hidden flag is not checked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (conversationListFragment != null) {
            conversationListFragment.refresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshUIWithMessage();
        HXHelper.getInstance().pushActivity(getContext());
        // register the event listener when enter the foreground
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onStop() {
        // Mirrors onResume in reverse order: the listener is removed first, then the context is
        // popped.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        HXHelper.getInstance().popActivity(getContext());
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEventAndData() {
        // Looks the child up by container id and casts it; a different fragment type there would
        // throw ClassCastException.
        conversationListFragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.fm_chat);
    }

    private void refreshUIWithMessage() {
        // Posts the refresh to the UI thread, whether it is called from the listener callback or
        // from onResume.
        getContext().runOnUiThread(new Runnable() {
            public void run() {
                // refresh unread count
                updateUnreadLabel();
            }
        });
    }

    // refresh ui
    public void updateUnreadLabel() {
        if (conversationListFragment != null) {
            conversationListFragment.refresh();
            Log.e(EventBus.TAG, "onMessageReceived: 更新新消息");
        }
    }

}
