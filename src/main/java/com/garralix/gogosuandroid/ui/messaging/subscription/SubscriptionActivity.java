/*
 * Shows one of two lists on a single screen: the user's game subscriptions when no SUBSCRIBE_TYPE
 * extra is given, or a paged notification list of that type. initViews registers one row binder
 * per item class on a MultiTypeAdapter, wires up refresh, endless scroll and retry, then calls
 * loadData, which asks the presenter for data. The presenter answers through the after* callbacks,
 * which clear the shared items list on page 1, set the multistate view and append the new rows.
 * mPage is shared by refresh, scroll and retry and decides whether a result replaces or extends
 * the list.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.ReplyCommentData;
import com.garralix.gogosuandroid.model.Notification.SystemNotification;
import com.garralix.gogosuandroid.model.Subscription.SubscribeContent;
import com.garralix.gogosuandroid.ui.base.BaseNoKeyBoardActivity;
import com.garralix.gogosuandroid.ui.forum.showpostlist.ReplyCommentsItemViewProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.OndemadBookingDividerItemDecoration;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class SubscriptionActivity extends BaseNoKeyBoardActivity implements SubscriptionMvpView {

    @Bind(R.id.sl_notification)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.rv_subscription)
    RecyclerView rvSubscription;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    /**
     * Set by loadData for each mode and read by initToolBar.
     */
    String title;
    /**
     * Empty or null selects the subscription settings mode; otherwise it names the notification
     * type to fetch.
     */
    String mType;
    SubscriptionPresenter mPresenter;
    /**
     * The single list behind the adapter; every after* callback appends to it.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    MaterialDialog dialog;
    /**
     * Created only when mType is non-empty, so it is null in settings mode.
     */
    EndlessRecyclerViewScrollListener listener;
    /**
     * 1-based page number: reset to 1 on refresh and retry, and incremented by onLoadMore.
     */
    int mPage = 1;
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Indeterminate progress dialog that onShowProgress and onHideProgress toggle.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        mPresenter = new SubscriptionPresenter();
        // The presenter reports results back through this activity's SubscriptionMvpView methods.
        mPresenter.attachView(this);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        SubscriptionLayout binder = new SubscriptionLayout();
        binder.setOnItemOnclick(new OnItemOnclick() {
            @Override
            public void onItemClick(int position) {

            }

            // Sends the subscribe or unsubscribe request, then writes the new choice to
            // preferences straight away, without waiting for the presenter's reply.
            @Override
            public void onItemClick(int gameId, boolean isSubscribe) {
                if (isSubscribe) {
                    mPresenter.subscribe(gameId);
                } else {
                    mPresenter.unSubscribe(gameId);
                }
                saveHasSubscribe(gameId, isSubscribe);
            }
        });
        mType = getIntent().getStringExtra("SUBSCRIBE_TYPE");
        // Each item class gets its own row binder, so items can mix subscriptions, system
        // notifications and forum replies.
        multiTypeAdapter.register(SubscribeContent.class, binder);
        ShowNotificationContentBinder notificationBinder = new ShowNotificationContentBinder();
        // Tapping a notification asks the presenter to change that message's state by its id.
        notificationBinder.setOnItemClicked(id -> mPresenter.changeMessageState(id));
        multiTypeAdapter.register(SystemNotification.class, notificationBinder);
        multiTypeAdapter.register(ReplyCommentData.class, new ReplyCommentsItemViewProvider(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSubscription.setLayoutManager(linearLayoutManager);
        rvSubscription.setAdapter(multiTypeAdapter);
        rvSubscription.addItemDecoration(new OndemadBookingDividerItemDecoration(this));

        // Only typed notification lists get paging; the settings list is loaded in one request.
        if (!TextUtils.isEmpty(mType)) {
            refreshLayout.setOnRefreshListener(() -> {
                // Refresh restarts at page 1, so the next callback clears the list before adding
                // rows.
                mPage = 1;
                listener.loading = true;
                loadData();
            });
            // Each scroll to the end requests the next page: after the first page mPage goes from
            // 1 to 2, and "dynamic" fetches forum replies with a page size of 10, while any other
            // type fetches system notifications of that type.
            listener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    mPage++;
                    if (TextUtils.equals(mType, "dynamic")) {
                        mPresenter.getUnreadForum(mPage, 10);
                    } else
                        mPresenter.getSystemNotification(mPage, mType);
                }
            };
            rvSubscription.addOnScrollListener(listener);
        } else {
            // In settings mode a pull only stops the spinner and does not reload.
            refreshLayout.setOnRefreshListener(() -> {
                refreshLayout.setRefreshing(false);
            });
        }
        // Runs when the multistate view inflates the layout for a state.
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            // error state view: wire up its retry button
            if (state == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    // Retry starts again from page 1, like a refresh.
                    mPage = 1;
                    // the scroll listener only exists for notification lists
                    if (listener != null) {
                        listener.loading = true;
                    }
                    loadData();
                });
            }
        });

        loadData();

    }

    /**
     * Stores the choice under a separate preference setter for each gameId from 1 to 6; for
     * example, gameId 3 calls saveOwSubscribe. Any other id stores nothing.
     */
    public void saveHasSubscribe(int gameId, boolean isSubscribe) {
        switch (gameId) {
            case 1:
                SharedPreferenceUtil.saveDota2Subscribe(this, isSubscribe);
                break;
            case 2:
                SharedPreferenceUtil.saveLolSubscribe(this, isSubscribe);
                break;
            case 3:
                SharedPreferenceUtil.saveOwSubscribe(this, isSubscribe);
                break;
            case 4:
                SharedPreferenceUtil.saveKgSubscribe(this, isSubscribe);
                break;
            case 5:
                SharedPreferenceUtil.savePubgSubscribe(this, isSubscribe);
                break;
            case 6:
                SharedPreferenceUtil.saveCsgoSubscribe(this, isSubscribe);
                break;
        }
    }

    /**
     * Picks the toolbar title and the request for the current mode and page. "dynamic" uses the
     * forum request with page size 10, the other known types use getSystemNotification with mType,
     * and an unknown non-empty type sets no title and requests nothing. Settings mode ignores
     * mPage.
     */
    public void loadData() {
        if (TextUtils.isEmpty(mType)) {
            title = "通知设置";
            mPresenter.getSubscription();
        } else
            switch (mType) {
                case "system":
                    title = "系统通知";
                    mPresenter.getSystemNotification(mPage, mType);
                    break;
                case "booking_notice":
                    title = "订单通知";
                    mPresenter.getSystemNotification(mPage, mType);
                    break;
                case "dynamic":
                    title = "动态通知";
                    mPresenter.getUnreadForum(mPage, 10);
                    break;
                case "mark_game":
                    title = "订阅通知";
                    mPresenter.getSystemNotification(mPage, mType);
                    break;
                case "fuming":
                    title = "订阅通知";
                    mPresenter.getSystemNotification(mPage, mType);
                    break;
            }
    }

    @Override
    public void initToolBar() {
        // Shows whatever title loadData last set.
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void afterSubscribeSuccess() {
        Toast.makeText(this, "订阅成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterUnsubscribeSuccess() {
        Toast.makeText(this, "取消订阅成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterGetSubscriptions(List<SubscribeContent> subscriptions) {
        // On page 1 the result replaces the list; on later pages it is appended.
        if (mPage == 1)
            items.clear();
        // State 10001 is set first and is replaced by 10003 only when page 1 comes back empty; an
        // empty later page (for example mPage 2 with 0 items) keeps the list and state 10001.
        simpleMultiStateView.setViewState(10001);
        if (mPage == 1 && subscriptions.size() == 0) {
            simpleMultiStateView.setViewState(10003);
        }
        items.addAll(subscriptions);

        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetNotification(List<SystemNotification> notifications) {
        if (mPage == 1)
            items.clear();
        simpleMultiStateView.setViewState(10001);
        if (mPage == 1 && notifications.size() == 0) {
            simpleMultiStateView.setViewState(10003);
        }
        // Stops the refresh spinner once data has arrived.
        refreshLayout.setRefreshing(false);
        items.addAll(notifications);
        // Passes the same items list back to the adapter, and notifyDataSetChanged redraws every
        // row.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetForum(List<ReplyCommentData> replyCommentData) {
        if (mPage == 1)
            items.clear();
        simpleMultiStateView.setViewState(10001);
        if (mPage == 1 && replyCommentData.size() == 0) {
            simpleMultiStateView.setViewState(10003);
        }
        refreshLayout.setRefreshing(false);
        items.addAll(replyCommentData);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShowProgress() {
        // Avoids showing the dialog again if it is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onLoadFail() {
        // Switches to the error state, whose retry button is wired when that state's view is
        // inflated; the null check skips this when the view field is not set.
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);
    }
}
