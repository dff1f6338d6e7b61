/*
 * Stands in for the EaseUI chat kit's contact (the kit is not served by any registry): a user name
 * with an optional nickname.
 */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nickname;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or the user name when there is none. */
    public String getNick() {
        return nickname == null || nickname.length() == 0 ? username : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The upper-case first letter of the nick when it is a Latin letter, else "#". */
    public String getInitialLetter() {
        String nick = getNick();
        if (nick != null && nick.length() > 0) {
            char first = Character.toUpperCase(nick.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }
}
