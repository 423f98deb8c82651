/*
 * Callbacks a notification view receives from its presenter: the notification and subscription
 * lists once they load, and a signal when an unsubscribe succeeds.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.Notification.Notification;
import com.garralix.gogosuandroid.model.Subscription.SubscribeContent;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface NotificationMvpView extends MvpView {

    void afterGetNotification(List<Notification> notifications);

    void afterGetSubscriptions(List<SubscribeContent> subscribeContents);

    void afterUnsubscribeSuccess();
}
