/*
 * Stands in for the Hyphenate (Easemob) chat SDK's group manager (no registry serves the SDK). The
 * stand-in has no chat server and so no groups to load.
 */
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** Loads the logged-in user's groups into memory: without a chat server there are none. */
    public void loadAllGroups() {
    }
}
