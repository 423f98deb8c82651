/*
 * Shows the user's message threads as a paged list, loads each page through a presenter and
 * updates rows live from push messages. onCreateView builds the adapter and the scroll, refresh
 * and retry listeners, and onResume resets to page 1 and starts a load. The presenter answers with
 * displayThread, which replaces the list on page 1 and appends on later pages, then rebuilds
 * threadPosition to map each thread id to its list index. onEvent turns incoming custom or image
 * messages into PusherNewMessgeData on the UI thread. receiveNewMessage then uses threadPosition
 * to move the matching thread to the top, or calls judgeChatKind when the thread isn't listed.
 * mPage is shared by refresh, scroll paging, retry and displayThread.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.model.Messaging.BlacklistUserData;
import com.garralix.gogosuandroid.model.Messaging.PusherNewMessgeData;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class GetThreadFragment extends BaseGetThreadFragment implements GetThreadMvpView {
    @Bind(R.id.recyclerView_thread)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout_get_thread)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.ll_empty_layout)
    LinearLayout mEmptyLayout;

    private GetThreadPresenter mGetThreadPresenter;
    /**
     * Current page. When it is 1, the next displayThread result replaces the list instead of being
     * appended.
     */
    int mPage;
    private GetThreadProvider getThreadProvider;
    private MaterialDialog dialog;
    Items items;
    User currentUser;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Maps thread id to its index in items. displayThread rebuilds it, and receiveNewMessage reads
     * it and updates one entry.
     */
    HashMap<Integer, Integer> threadPosition;
    EndlessRecyclerViewScrollListener listener;
    Button button;
    boolean isInit;

    public static GetThreadFragment newInstance() {
        GetThreadFragment fragment = new GetThreadFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_get_thread, container, false);
        ButterKnife.bind(this, rootView);
        mGetThreadPresenter = new GetThreadPresenter();
        getThreadProvider = new GetThreadProvider(this);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // The row provider is chosen per item: a ThreadsBean with no group info uses
        // GetThreadProvider, and any other uses GroupHelperProvider.
        multiTypeAdapter.register(ThreadsBean.class).to(getThreadProvider, new GroupHelperProvider())
                .withClassLinker((position, t) -> t.getGroup_info() == null ? GetThreadProvider.class : GroupHelperProvider.class);
        mRecyclerView.setAdapter(multiTypeAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new BookingManagementDivider(getActivity().getApplicationContext(), mLinearLayoutManager.getOrientation(), 1, getResources().getColor(R.color.primary_divider)));
        this.dialog = new MaterialDialog.Builder(this.getContext()).content(R.string.please_wait).progress(true, 0).build();
        this.mGetThreadPresenter.attachView(this);
        currentUser = SharedPreferenceUtil.getUserFromSharedPreference(getContext());
        // Each load-more call advances mPage and requests that page. Because mPage is then above
        // 1, displayThread appends the result.
        listener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                mPage++;
                mGetThreadPresenter.loadThread(mPage);
            }
        };
        // Pull-to-refresh goes back to page 1 and clears the scroll listener's loading flag, so
        // paging can trigger again once the reloaded list arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            listener.loading = false;
            mGetThreadPresenter.loadThread(mPage);

        });
        mRecyclerView.addOnScrollListener(listener);
        threadPosition = new HashMap<>();
        // When the multi-state view inflates its layout for state 10004, which onLoadFail sets,
        // the button in that layout is wired to reload page 1.
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            switch (state) {
                case 10004:
                    mPage = 1;
                    button = (Button) view.findViewById(R.id.getData);
                    button.setOnClickListener(v -> {
                        mGetThreadPresenter.loadThread(mPage);
                    });

            }
        });
        isInit = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for message events on every resume. setUserVisibleHint and onDestroy
        // unregister.
        JMessageClient.registerEventReceiver(this);
        // Every resume reloads from page 1, so the list shown before is replaced once the result
        // arrives.
        mPage = 1;
        mGetThreadPresenter.loadThread(mPage);

    }

    @Override
    public void displayThread(Thread thread) {
        // Only an empty first page shows the empty layout. An empty later page leaves the current
        // list in place and just stops the refresh spinner.
        if (thread.getThreads() == null && mPage == 1) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        simpleMultiStateView.setViewState(10001);
        if (thread.getThreads() == null) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A page-1 result replaces the list, so the ids from the old list are dropped from
            // threadPosition as well.
            if (mPage == 1) {
                items.clear();
                threadPosition.clear();

            }
            for (ThreadsBean threadsBean : thread.getThreads()) {
                // An image last-message gets the fixed placeholder body, the same text that
                // onEvent uses for incoming images.
                if (threadsBean.getLast_message() != null && threadsBean.getLast_message().getType() != null && TextUtils.equals(threadsBean.getLast_message().getType(), "image")) {
                    threadsBean.getLast_message().setBody("[图片]");
                }
            }
            items.addAll(thread.getThreads());
            // Re-indexes every item, not only the new page. Entries from before a page-1 reload
            // are cleared first.
            for (int i = 0; i < items.size(); i++) {
                ThreadsBean threadsBean = (ThreadsBean) items.get(i);
                threadPosition.put(threadsBean.getThread_id(), i);
            }
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
            // Hands the latest page response to the provider after the adapter has been refreshed.
            getThreadProvider.setmThread(thread);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void displayBlacklist(List<BlacklistUserData> data) {
    }

    @Override
    public void updateNewChat(GetSingleThreadData data) {
        // A new chat triggers a full reload from page 1 rather than inserting the single thread.
        mPage = 1;
        mGetThreadPresenter.loadThread(mPage);
    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {
        this.dialog.dismiss();
        // The null check covers a call that arrives after the views are unbound. Only a failed
        // first page switches to state 10004; a failed later page leaves the list visible.
        if (simpleMultiStateView != null && mPage == 1) {
            simpleMultiStateView.setViewState(10004);
        }
    }


    /**
     * Only custom and image messages are handled, and any other content type is ignored. View
     * updates are posted with runOnUiThread because receiveNewMessage changes views and the
     * adapter.
     */
    public void onEvent(MessageEvent event) {
        Message msg = event.getMessage();
        final MessageContent content = msg.getContent();
        switch (msg.getContentType()) {
            case custom:
                final CustomContent customContent = (CustomContent) content;
                getActivity().runOnUiThread((Runnable) () -> {
                    PusherNewMessgeData pusherNewMessgeData = new PusherNewMessgeData();
                    pusherNewMessgeData.setBody(customContent.getStringValue("body"));
                    // Long.parseLong and Integer.parseInt throw if created_at or thread_id is
                    // missing or not numeric.
                    pusherNewMessgeData.setCreated_at(Long.parseLong(customContent.getStringValue("created_at")));
                    pusherNewMessgeData.setThread_id(Integer.parseInt(customContent.getStringValue("thread_id")));
                    receiveNewMessage(pusherNewMessgeData);
                });
                break;
            case image:
                final ImageContent imageContent = (ImageContent) msg.getContent();
                // For images the row is updated only inside the thumbnail download's onComplete.
                // The body is set to the placeholder, and created_at and thread_id come from the
                // content's string extras.
                imageContent.downloadThumbnailImage(msg, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        getActivity().runOnUiThread(() -> {
                            PusherNewMessgeData pusherNewMessgeData = new PusherNewMessgeData();
                            pusherNewMessgeData.setCreated_at(Long.parseLong(imageContent.getStringExtra("created_at")));
                            pusherNewMessgeData.setBody("[图片]");
                            pusherNewMessgeData.setThread_id(Integer.parseInt(imageContent.getStringExtra("thread_id")));
                            receiveNewMessage(pusherNewMessgeData);
                        });
                    }
                });

                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Event registration follows visibility, so the fragment stops receiving message events
        // while it is hidden.
        if (isVisibleToUser) {
            JMessageClient.registerEventReceiver(this);

        } else {
            JMessageClient.unRegisterEventReceiver(this);
        }
    }

    public void receiveNewMessage(PusherNewMessgeData pusherNewMessgeData) {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // An unknown thread id is passed to the presenter's judgeChatKind rather than added here.
        if (threadPosition.get(pusherNewMessgeData.getThread_id()) == null) {
            mGetThreadPresenter.judgeChatKind(pusherNewMessgeData.getThread_id());

        } else {
            ThreadsBean threadsBean = (ThreadsBean) items.get((int) threadPosition.get(pusherNewMessgeData.getThread_id()));

            // The stored index can point at a different thread once rows have moved, so the id at
            // that index is checked again. On a mismatch the message falls back to judgeChatKind.
            if (threadsBean.getThread_id() == pusherNewMessgeData.getThread_id()) {

                threadsBean.setLast_message_time(pusherNewMessgeData.getCreated_at());
                if (threadsBean.getLast_message() != null) {
                    threadsBean.getLast_message().setBody(pusherNewMessgeData.getBody());
                }
                // Each incoming message raises the unread count by one and replaces the
                // last-message time. The body is replaced only if a last message already exists.
                threadsBean.setUnread_message_count(threadsBean.getUnread_message_count() + 1);
                // Moves the thread to the front. For example, items [A,B,C] with a message for C
                // at index 2 become [C,A,B]. Only C's entry is set to 0, and A and B keep their
                // earlier indices, which is why the id check above is needed.
                items.remove((int) threadPosition.get(pusherNewMessgeData.getThread_id()));
                Items temp = new Items();
                temp.addAll(items);
                items.clear();
                items.add(threadsBean);
                items.addAll(temp);
                threadPosition.put(threadsBean.getThread_id(), 0);
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();
            } else {
                mGetThreadPresenter.judgeChatKind(pusherNewMessgeData.getThread_id());
            }
        }


    }

    @Override
    protected void readThreadMessage(int current_id) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery and detaches the presenter. The null check covers a fragment whose
        // view was never created, because the presenter is only built in onCreateView.
        JMessageClient.unRegisterEventReceiver(this);
        if (mGetThreadPresenter != null) {
            this.mGetThreadPresenter.detachView();
        }
    }
}
