/*
 * Callbacks the group-thread presenter drives on its view: a page of group threads to show, and
 * single-thread data after a lookup.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.ui.base.MvpView;

interface GetGroupThreadMvpView extends MvpView {
    void displayGroupThread(Thread mThread);

    void updateNewChat(GetSingleThreadData data);
}
