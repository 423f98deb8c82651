/*
 * Holds a single int that reports whether the user is blacklisted, with a plain getter and setter.
 */
package com.garralix.gogosuandroid.model.Chat;

public class BlackState {
    private int user_is_blacklisted;

    public int getUser_is_blacklisted() {
        return user_is_blacklisted;
    }

    public void setUser_is_blacklisted(int user_is_blacklisted) {
        this.user_is_blacklisted = user_is_blacklisted;
    }
}
