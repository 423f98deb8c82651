/*
 * Sorts message threads newest first by comparing last message times in reverse, so the latest
 * thread comes first.
 */
package com.garralix.gogosuandroid.util;

import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;

import java.util.Comparator;

public class ThreadsComparator implements Comparator<ThreadsBean> {
    @Override
    public int compare(ThreadsBean lhs, ThreadsBean rhs) {
        return rhs.getLast_message_time().compareTo(lhs.getLast_message_time());
    }
}
