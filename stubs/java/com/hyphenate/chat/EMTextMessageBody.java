/*
 * Stands in for the Hyphenate (Easemob) chat SDK's text message body (no registry serves the SDK).
 */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
