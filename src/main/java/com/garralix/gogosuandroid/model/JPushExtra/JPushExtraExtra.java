/*
 * Holds one integer thread id, zero until the setter is called.
 */
package com.garralix.gogosuandroid.model.JPushExtra;

public class JPushExtraExtra {
    private int thread_id;

    public int getThread_id() {
        return thread_id;
    }

    public void setThread_id(int thread_id) {
        this.thread_id = thread_id;
    }
}
