/*
 * Contract for the group thread info screen, adding the callback that receives a loaded thread.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.ui.base.MvpView;

interface GroupChatThreadInfoMvpView extends MvpView {

    void afterGetGroupChatThreadInfo(ThreadsBean response);
}
