/*
 * Creates an EaseUser whose username is lowercased using the default locale.
 */
package com.valvaria.landgrafpertz.easeui;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser{

    public RobotUser(String username) {
        // A null username throws NullPointerException before the superclass constructor runs.
        super(username.toLowerCase());
    }
}
