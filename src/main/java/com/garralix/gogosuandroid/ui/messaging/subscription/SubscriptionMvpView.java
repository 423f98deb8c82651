/*
 * Callbacks SubscriptionPresenter calls on the main thread: three receive loaded lists
 * (subscriptions, system notifications, forum replies) and two confirm a subscribe or unsubscribe;
 * load failures arrive through onLoadFail, reached via MvpView.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import com.garralix.gogosuandroid.model.Community.ReplyCommentData;
import com.garralix.gogosuandroid.model.Notification.SystemNotification;
import com.garralix.gogosuandroid.model.Subscription.SubscribeContent;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface SubscriptionMvpView extends MvpView {
    void afterGetSubscriptions(List<SubscribeContent> subscribeContents);

    void afterGetNotification(List<SystemNotification> systemNotifications);

    void afterGetForum(List<ReplyCommentData> replyCommentDataList);

    void afterSubscribeSuccess();

    void afterUnsubscribeSuccess();
}
