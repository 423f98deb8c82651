/*
 * Shows a notification list and a swipeable list of subscriptions, and lets the user unsubscribe
 * by swiping a subscription and tapping its menu button. onCreateView binds the views, creates the
 * presenter and both adapters, and asks for notifications. onResume asks the presenter for
 * notifications and subscriptions again. The presenter answers through the NotificationMvpView
 * callbacks, which replace the list data and refresh the adapters. Unsubscribing calls the
 * presenter and removes the row from the local list and the adapter at once, without waiting for
 * afterUnsubscribeSuccess.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Notification.Notification;
import com.garralix.gogosuandroid.model.Subscription.AddSubscribe;
import com.garralix.gogosuandroid.model.Subscription.SubscribeContent;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.messaging.subscription.AddSubscribeBinder;
import com.garralix.gogosuandroid.ui.messaging.subscription.NotificationBinder;
import com.garralix.gogosuandroid.ui.messaging.subscription.SubscribeAdapter;
import com.garralix.gogosuandroid.util.SimpleDividerItemDecoration;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NotificationFragment extends Fragment implements NotificationMvpView {

    @Bind(R.id.rv_notification)
    RecyclerView rvNotification;
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;
    @Bind(R.id.rv_subscribe_content)
    SwipeMenuRecyclerView rvSubscribeContent;
    @Bind(R.id.nsv_notification)
    NestedScrollView nsvNotification;
    SubscribeAdapter mAdapter;
    /**
     * Local copy of the subscription list, kept in the same order as mAdapter so that an adapter
     * position also indexes this list.
     */
    List<SubscribeContent> subscribeContents = new ArrayList<>();

    Items itemsNotification;
    MultiTypeAdapter multiTypeAdapterNotification;

    MaterialDialog dialog;
    NotificationPresenter mPresenter;
    int unreadSubscriptionCount;
    int unreadDynamicCount;
    int unreadOrderCount;
    int unreadSystemCount;

    public static NotificationFragment newInstance() {
        NotificationFragment notificationFragment = new NotificationFragment();
        return notificationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_notification, container, false);
        // Must run before any bound field below is used; onDestroyView undoes it.
        ButterKnife.bind(this, view);

        itemsNotification = new Items();
        multiTypeAdapterNotification = new MultiTypeAdapter(itemsNotification);
        // Indeterminate progress dialog, shown by onShowProgress and dismissed by onHideProgress.
        dialog = new MaterialDialog.Builder(getContext()).content(R.string.please_wait).progress(true, 0).build();
        mPresenter = new NotificationPresenter();
        // The presenter gets this fragment as its view before the getNotification call below.
        mPresenter.attachView(this);
        mAdapter = new SubscribeAdapter();

        // Each item class placed in itemsNotification needs a binder registered here. Items of any
        // other class cannot be shown by this adapter.
        multiTypeAdapterNotification.register(Notification.class, new NotificationBinder());

        multiTypeAdapterNotification.register(HomeFillBlank.class, new HomeFillBlankProvider());
        multiTypeAdapterNotification.register(AddSubscribe.class, new AddSubscribeBinder());

        rvNotification.setAdapter(multiTypeAdapterNotification);
        rvNotification.setHasFixedSize(true);
        rvNotification.setNestedScrollingEnabled(false);
        rvNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Notifications are requested here and again in onResume, which follows view creation.
        mPresenter.getNotification();

        // The swipe menu creator and the click listener are field initializers, so they already
        // exist when onCreateView runs.
        rvSubscribeContent.setSwipeMenuCreator(swipeMenuCreator);
        rvSubscribeContent.setSwipeMenuItemClickListener(menuItemClickListener);
        rvSubscribeContent.setHasFixedSize(true);
        rvSubscribeContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSubscribeContent.setAdapter(mAdapter);
        rvSubscribeContent.addItemDecoration(new SimpleDividerItemDecoration(getActivity().getApplicationContext()));
        rvSubscribeContent.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onResume() {
        // Reloads both lists each time the fragment resumes, so changes made elsewhere appear on
        // return.
        super.onResume();
        mPresenter.getNotification();
        mPresenter.getSubscription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onShowProgress() { dialog.show(); }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetNotification(List<Notification> notifications) {
        // Clears and refills the same Items instance the adapter was built with, then hands it
        // back and redraws the whole list. An empty result leaves the notification list blank.
        itemsNotification.clear();
        itemsNotification.addAll(notifications);
        multiTypeAdapterNotification.setItems(itemsNotification);
        multiTypeAdapterNotification.notifyDataSetChanged();
    }

    @Override
    public void afterGetSubscriptions(List<SubscribeContent> subscriptions) {
        // subscribeContents receives a copy of the elements, while the adapter is given the
        // incoming list itself.
        subscribeContents.clear();
        subscribeContents.addAll(subscriptions);
        mAdapter.setContent(subscriptions);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterUnsubscribeSuccess() {
        Toast.makeText(getActivity(), "取消订阅成功", Toast.LENGTH_SHORT).show();
    }


    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // The menu item is as tall as this dimension and twice as wide; for example, 60 px tall
        // gives 120 px wide. It goes into the right menu only, so a swipe from the right reveals
        // it.
        int height = getResources().getDimensionPixelSize(R.dimen.game_notification_content);

        // 右侧的
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity().getApplicationContext())
                .setBackgroundDrawable(R.color.red_500)
                .setText("取消订阅")
                .setTextColor(Color.WHITE)
                .setWidth(height * 2)
                .setHeight(height);
        swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。
    };

    /**
     * Unsubscribes when the first swipe menu item is clicked.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {

        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // 关闭菜单：
            closeable.smoothCloseMenu();

            // The right menu has a single item, so menuPosition 0 is its unsubscribe button.
            // direction is not checked.
            switch (menuPosition) {
                case 0: {
                    // The game id is read before the removals, because removing the row first
                    // would shift adapterPosition onto the next item.
                    mPresenter.unSubscribe(mAdapter.getItemGameId(adapterPosition));
                    subscribeContents.remove(adapterPosition);
                    mAdapter.remove(adapterPosition);
                    mAdapter.notifyDataSetChanged();
                    // Once the last subscription is removed, the empty layout replaces the list.
                    if (mAdapter.getItemCount() == 0) {
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        rvSubscribeContent.setVisibility(View.GONE);
                    }
                }

            }
        }
    };
}
