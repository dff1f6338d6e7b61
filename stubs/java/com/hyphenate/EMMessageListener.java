/*
 * Stands in for the Hyphenate (Easemob) chat SDK's message listener (no registry serves the SDK).
 * The stand-in chat manager calls onMessageReceived for every message sent through it; the other
 * events do not happen without a chat server.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
