/*
 * Holds one thread_id int with a getter and setter; it stays 0 until set.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

public class GetCustomServiceThread {

    private int thread_id;

    public int getThread_id() {
        return thread_id;
    }

    public void setThread_id(int thread_id) {
        this.thread_id = thread_id;
    }
}
