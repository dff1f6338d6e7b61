/*
 * Stands in for the Hyphenate (Easemob) chat SDK's chat manager (no registry serves the SDK). There
 * is no chat server: the logged-in user's conversations are kept in memory, and a message sent
 * through sendMessage is put into its conversation and handed at once, on the sending thread, to
 * every registered EMMessageListener as a received message. Imported history is stored without
 * telling the listeners.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    /** Conversations by user name ("" while nobody is logged in), then by conversation id. */
    private final Map<String, Map<String, EMConversation>> conversationsByUser =
            new HashMap<String, Map<String, EMConversation>>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized Map<String, EMConversation> conversations() {
        String user = client.getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> conversations = conversationsByUser.get(key);
        if (conversations == null) {
            conversations = new LinkedHashMap<String, EMConversation>();
            conversationsByUser.put(key, conversations);
        }
        return conversations;
    }

    private synchronized EMConversation conversationFor(EMMessage message) {
        String id = message.conversationId();
        if (id == null) {
            id = "";
        }
        Map<String, EMConversation> conversations = conversations();
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Loads the logged-in user's conversations: here they are already in memory. */
    public void loadAllConversations() {
        conversations();
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Stores history messages in their conversations. */
    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            conversationFor(message).insertMessage(message);
        }
    }

    /** Delivers the message: it goes into its conversation and to the listeners. */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null && message.direct() == EMMessage.Direct.SEND) {
            message.setFrom(client.getCurrentUser());
        }
        conversationFor(message).insertMessage(message);
        List<EMMessage> delivered = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(delivered);
        }
    }

    /** The conversation with the user or group, or null when nothing was sent or imported there. */
    public synchronized EMConversation getConversation(String id) {
        return conversations().get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations());
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations().values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
