/*
 * View contract for a thread list screen: show a page of threads, react to single-thread data for
 * a new chat, and show a list of blacklisted users.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.model.Messaging.BlacklistUserData;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface GetThreadMvpView extends MvpView {
    void displayThread(Thread mThread);

    void updateNewChat(GetSingleThreadData data);

    void displayBlacklist(List<BlacklistUserData> listBlack);

}
