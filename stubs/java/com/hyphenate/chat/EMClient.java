/*
 * Stands in for the Hyphenate (Easemob) chat SDK's client (no registry serves the SDK). There is no
 * chat server: login succeeds at once for any user name that is not empty, whatever the password,
 * and remembers who is logged in until logout; the callbacks run on the calling thread.
 */
package com.hyphenate.chat;

import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final String TAG = "EMClient";
    /** The SDK's error code for an invalid user name. */
    private static final int INVALID_USER_NAME = 101;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager(this);
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            Log.d(TAG, "login: empty user name");
            callback.onError(INVALID_USER_NAME, "invalid user name");
            return;
        }
        currentUser = username;
        Log.d(TAG, "login: " + username);
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        Log.d(TAG, "logout: " + currentUser);
        currentUser = null;
        callback.onSuccess();
    }

    /** The logged-in user name, or null when nobody is logged in. */
    public String getCurrentUser() {
        return currentUser;
    }
}
