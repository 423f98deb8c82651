/*
 * Wraps a username and password pair under a user object.
 */
package com.garralix.gogosuandroid.model.Messaging;

public class JmessageIndexData {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * Fields have no setters here, so the pair is read-only through this class.
     */
    public static class UserBean {
        private String username;

        private String password;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
