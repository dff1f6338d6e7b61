/*
 * Stands in for the Hyphenate (Easemob) chat SDK's contact manager (no registry serves the SDK):
 * the logged-in user's contacts are the user names added here, kept in memory.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    private final EMClient client;
    private final Map<String, Set<String>> contactsByUser = new HashMap<String, Set<String>>();

    EMContactManager(EMClient client) {
        this.client = client;
    }

    private Set<String> contacts() throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException("not logged in");
        }
        Set<String> contacts = contactsByUser.get(user);
        if (contacts == null) {
            contacts = new LinkedHashSet<String>();
            contactsByUser.put(user, contacts);
        }
        return contacts;
    }

    /** Adds the user to the logged-in user's contacts; the reason goes nowhere without a server. */
    public synchronized void addContact(String username, String reason) throws HyphenateException {
        if (username == null || username.length() == 0) {
            throw new HyphenateException("invalid user name");
        }
        contacts().add(username);
    }

    public synchronized List<String> getAllContactsFromServer() throws HyphenateException {
        return new ArrayList<String>(contacts());
    }
}
