/*
 * Wraps a single User, returned by getUser; null until the field is filled from outside.
 */
package com.garralix.gogosuandroid.model.UserProfile;

public class UserData {
    private User user;

    public User getUser() {
        return user;
    }
}
