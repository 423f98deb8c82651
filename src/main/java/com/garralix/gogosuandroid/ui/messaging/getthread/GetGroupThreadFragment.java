/*
 * Shows a paged list of group chat threads and keeps it current as chat messages arrive.
 * onCreateView wires a MultiTypeAdapter over the shared items list, then asks
 * GetGroupThreadPresenter for page mPage. The presenter answers through displayGroupThread, which
 * appends rows and rebuilds threadPosition. Pull-to-refresh, the retry button and updateNewChat
 * reset mPage to 1 so the next result replaces the list; scrolling to the end requests the next
 * page. Incoming JMessage events become PusherNewMessgeData on the UI thread, and
 * receiveNewMessage moves a known thread to the top or asks the presenter about an unknown one.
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
import com.garralix.gogosuandroid.model.Messaging.PusherNewMessgeData;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class GetGroupThreadFragment extends BaseGetThreadFragment implements GetGroupThreadMvpView{

    @Bind(R.id.recyclerView_thread)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout_get_thread)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

     private GetThreadProvider getThreadProvider;
     MultiTypeAdapter multiTypeAdapter;

     private GetGroupThreadPresenter mGetGroupThreadPresenter;
    private List<Thread.ThreadsBean> item;
    private MaterialDialog dialog;
    int unreadMessageCount;
     Items items;
    /**
     * Next page to request. It starts at 1, goes up after each non-null page is shown, and is
     * reset to 1 to reload from the top.
     */
    int mPage;
    Button button;
    EndlessRecyclerViewScrollListener listener;
    /**
     * Maps a thread id to its current index in items. It must be rebuilt whenever items is
     * reordered or extended, because receiveNewMessage indexes items through it.
     */
    HashMap<Integer,Integer> threadPosition;
    User currentUser;
    public static GetGroupThreadFragment newInstance(){
        GetGroupThreadFragment fragment = new GetGroupThreadFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_get_thread,container,false);
        ButterKnife.bind(this,rootView);
        mGetGroupThreadPresenter = new GetGroupThreadPresenter();
        getThreadProvider = new GetThreadProvider(this);
        item = new ArrayList<>();
        items = new Items();

        multiTypeAdapter = new MultiTypeAdapter(items);

        multiTypeAdapter.register(Thread.ThreadsBean.class,getThreadProvider);
        getThreadProvider.setGroupMode();

        mRecyclerView.setAdapter(multiTypeAdapter);
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

            mRecyclerView.addItemDecoration(new BookingManagementDivider(getContext(), mLinearLayoutManager.getOrientation(), 1, getResources().getColor(R.color.primary_divider)));


        // The dialog is built before the first presenter call because getGroupThread immediately
        // calls onShowProgress, which shows it.
        dialog = new MaterialDialog.Builder(getContext()).content(R.string.please_wait).progress(true, 0).build();
        mGetGroupThreadPresenter.attachView(this);
        currentUser = SharedPreferenceUtil.getUserFromSharedPreference(getContext());
            mPage = 1;
        // The page argument from the scroll listener is ignored and mPage is used instead. After
        // page 1 is shown, mPage is 2, so the next scroll to the end requests page 2.
        listener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                mGetGroupThreadPresenter.getGroupThread(mPage);
            }
        };
        mRecyclerView.addOnScrollListener(listener);

        // Refresh restarts at page 1 and clears the listener's loading flag, so endless scrolling
        // can fire again once the list is replaced.
        mSwipeRefreshLayout.setOnRefreshListener(() ->{
            mPage = 1;
            listener.loading = false;
            mGetGroupThreadPresenter.getGroupThread(mPage);
        });
            // Created before the initial request below, because displayGroupThread writes into it.
            threadPosition = new HashMap<>();

            simpleMultiStateView.setOnInflateListener((state,view) ->{
                // 10004: load failed state, offers a retry button
                if (state == 10004){
                    // The retry button exists only once the failure layout is inflated, so its
                    // listener is attached here. Retry reloads from page 1.
                    button = (Button)view.findViewById(R.id.getData);
                    button.setOnClickListener(v ->{
                        mPage = 1;
                        mGetGroupThreadPresenter.getGroupThread(mPage);
                    } );

                }
            });
        mGetGroupThreadPresenter.getGroupThread(mPage);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void displayGroupThread(Thread mThread) {

        // Every response switches the multi-state view to state 10001, even one whose thread list
        // is null.
        simpleMultiStateView.setViewState(10001);
        // A null thread list only stops the refresh spinner. mPage is not advanced, so the same
        // page is asked for next time.
        if (mThread.getThreads() == null){
            mSwipeRefreshLayout.setRefreshing(false);
        }else {
            // Page 1 means a fresh load, so old rows and their positions are dropped before the
            // new ones are appended.
            if (mPage == 1){
                items.clear();
                threadPosition.clear();
            }
        // Last messages of type "image" get a fixed placeholder body, so the row shows that text
        // instead of the image message's body.
        for (Thread.ThreadsBean threadsBean :mThread.getThreads()){
            if (threadsBean.getLast_message() != null){
                if (threadsBean.getLast_message().getType() != null){
                    if (TextUtils.equals(threadsBean.getLast_message().getType(),"image")){
                        threadsBean.getLast_message().setBody("[图片]");
                    }

                }
            }
        }
            items.addAll(mThread.getThreads());
            // Positions are recomputed over the whole list, not just the new page. If a thread id
            // appears twice, its later index wins.
            for (int i = 0;i < items.size();i ++){
                Thread.ThreadsBean threadsBean = (Thread.ThreadsBean)items.get(i);
                threadPosition.put(threadsBean.getThread_id(),i);
            }
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
            getThreadProvider.setmThread(mThread);
            mPage++;
            mSwipeRefreshLayout.setRefreshing(false);

            }


    }

    @Override
    public void readThreadMessage(int count) {

    }

    /**
     * The looked-up data itself is not used here. A new thread is shown by reloading the list from
     * page 1.
     */
    @Override
    public void updateNewChat(GetSingleThreadData data) {
        mPage = 1;

        mGetGroupThreadPresenter.getGroupThread(mPage);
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
        dialog.dismiss();
        if (simpleMultiStateView != null){
            simpleMultiStateView.setViewState(10004);
        }

    }

    @Override
    public void unRegisterJmessage() {
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Receives JMessage events while this fragment is registered. Only custom and image content
     * are handled; other types are ignored. The list update is posted with runOnUiThread because
     * it touches items and the adapter.
     */
    public void onEvent(MessageEvent event){
        Message msg = event.getMessage();
        MessageContent content = msg.getContent();

        switch (msg.getContentType()){


            case custom:
                final CustomContent customContent = (CustomContent)content;
                getActivity().runOnUiThread(()->{
                    PusherNewMessgeData pusherNewMessgeData = new PusherNewMessgeData();
                    // created_at and thread_id must be numeric strings. A missing or non-numeric
                    // value makes parseLong or parseInt throw NumberFormatException inside the
                    // UI-thread runnable.
                    pusherNewMessgeData.setCreated_at(Long.parseLong(customContent.getStringValue("created_at")));
                    pusherNewMessgeData.setBody(customContent.getStringValue("body"));
                    pusherNewMessgeData.setThread_id(Integer.parseInt(customContent.getStringValue("thread_id")));
                    receiveNewMessage(pusherNewMessgeData);
                });

                break;

            case image:
              final ImageContent imageContent = (ImageContent)msg.getContent();
                // The thumbnail is downloaded first. The row is updated in the completion callback
                // whatever responseCode it reports, using the placeholder body instead of any
                // message text.
                imageContent.downloadThumbnailImage(msg, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int responseCode, String desc, File file) {
                        getActivity().runOnUiThread(()->{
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

    /**
     * Receiver registration follows visibility: it is registered when shown and unregistered when
     * hidden, in addition to the registration in onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            JMessageClient.registerEventReceiver(this);
        }else{
            JMessageClient.unRegisterEventReceiver(this);
        }
    }

    public void receiveNewMessage(PusherNewMessgeData pusherNewMessgeData){

        // A thread that is not in the list yet is looked up with judgeChatKind, which ends in
        // updateNewChat reloading page 1.
        if (!threadPosition.keySet().contains(pusherNewMessgeData.getThread_id())){
            mGetGroupThreadPresenter.judgeChatKind(pusherNewMessgeData.getThread_id());
        }else {
            Thread.ThreadsBean threadsBean = (Thread.ThreadsBean)items.get(threadPosition.get(pusherNewMessgeData.getThread_id()));
            if (threadsBean.getThread_id() == pusherNewMessgeData.getThread_id()){
                threadsBean.setLast_message_time(pusherNewMessgeData.getCreated_at());
                if (threadsBean.getLast_message() != null){
                    threadsBean.getLast_message().setBody(pusherNewMessgeData.getBody());
                }
                // Each incoming message raises the local bean's unread count by one.
                threadsBean.setUnread_message_count(threadsBean.getUnread_message_count() + 1);

                // move the updated thread to the top of the list
                items.remove((int)threadPosition.get(pusherNewMessgeData.getThread_id()));
                // The (int) cast above selects ArrayList.remove(int index) rather than
                // remove(Object). For example, with items [A(5), B(7), C(9)] and a message for
                // thread 9 at index 2, removal leaves [A, B]. The rebuild gives [C, A, B], and the
                // loop below maps 9→0, 5→1, 7→2.
                Items temp = new Items();
                temp.addAll(items);
                items.clear();
                items.add(threadsBean);
                items.addAll(temp);
                for (int i = 0;i < items.size();i ++){
                    Thread.ThreadsBean bean = (Thread.ThreadsBean)items.get(i);
                    threadPosition.put(bean.getThread_id(),i);
                }
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();


            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter cancel its latest request, and it stops forwarding results
        // to this fragment.
        mGetGroupThreadPresenter.detachView();
    }
}
