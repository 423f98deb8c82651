/*
 * Callbacks the group chat settings screen implements: one after leaving the group, one when the
 * thread's data has loaded.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface GroupChatSettingMvpView extends MvpView {
    void afterExitGroupChat();

    void afterGetThreadData(GetSingleThreadData data);
}
