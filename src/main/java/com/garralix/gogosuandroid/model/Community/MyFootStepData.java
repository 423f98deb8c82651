/*
 * Summarises a user's own community activity: counts of posts, comments and bookmarked posts, plus
 * a nested UserInfoBean with name, thumbnail and gender. All fields are read-only, and the counts
 * read 0 when unset.
 */
package com.garralix.gogosuandroid.model.Community;

public class MyFootStepData {
    private int my_post_count;
    private int my_comment_count;
    private int my_bookmark_post_count;
    private UserInfoBean user_info;

    public int getMy_post_count() {
        return my_post_count;
    }

    public int getMy_comment_count() {
        return my_comment_count;
    }

    public int getMy_bookmark_post_count() {
        return my_bookmark_post_count;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class UserInfoBean {
        private String name;
        private String thumbnail;
        /**
         * gender is an int code, as it is in the coach types.
         */
        private int gender;

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getGender() {
            return gender;
        }
    }
}
