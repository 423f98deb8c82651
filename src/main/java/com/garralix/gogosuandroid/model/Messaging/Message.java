/*
 * Shapes one page of chat messages plus the last page number for paging. Each message keeps
 * sender, type, body, time and alert state, and also a client-only flag the chat list sets when it
 * draws a time header. ImageDetail is a separate, mutable holder for an image's size and address.
 */
package com.garralix.gogosuandroid.model.Messaging;

import java.util.List;

public class Message {
    private List<DataBean> data;

    /**
     * Callers can stop requesting pages once the page they fetched equals this value.
     */
    private int last_page;

    public List<DataBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public static class DataBean {
        private int user_id;

        private String type;

        private String body;

        /**
         * Boxed Long, so it can be null; the setter takes a primitive, so once set it is not null
         * again through it.
         */
        private Long created_at;

        /**
         * 0 when the message raised no alert.
         */
        private int alert;

        /**
         * Set on the client when a time header goes above this message.
         */
        private boolean showChatTime;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getType() {
            return type;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        /**
         * Returns the boxed value; unboxing a null result into a long throws NullPointerException.
         */
        public Long getCreated_at() {
            return created_at;
        }

        public boolean isShowChatTime() {
            return showChatTime;
        }

        public void setShowChatTime(boolean showChatTime) {
            this.showChatTime = showChatTime;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        /**
         * Despite the is prefix this returns an int, so callers compare it with 0 instead of
         * testing it as a boolean.
         */
        public int isAlert() {
            return alert;
        }

        public void setAlert(int alert) {
            this.alert = alert;
        }
    }

    /**
     * Every field has a setter, so the client can fill width, height and address itself.
     */
    public static class ImageDetail {
        private int width;

        private int height;

        private String address;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
