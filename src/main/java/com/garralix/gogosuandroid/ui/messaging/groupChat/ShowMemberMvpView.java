/*
 * Declares the view callback through which the presenter hands each loaded page of participants to
 * ShowMemberActivity.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface ShowMemberMvpView extends MvpView {
    void afterGetData(List<ThreadsBean.ParticipantsBean> participantsBeen);
}
