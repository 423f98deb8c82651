/*
 * Callbacks a view implements to receive finished results: profile loaded, blacklist state
 * checked, blacklist changed, user removed from the group, and participant mute time fetched.
 */
package com.garralix.gogosuandroid.ui.messaging;

import com.garralix.gogosuandroid.model.Chat.BlackState;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface CounterpartInfoMvpView extends MvpView {

    void afterGetUserProfile(UserData userData);

    void afterCheckBlackListState(BlackState blackState);

    void afterAddOrRemoveBlackList();

    void afterRemoveUser();

    void afterChecMuteTime(List<ThreadsBean.ParticipantsBean> participants);
}
