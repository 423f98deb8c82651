/*
 * Shows the user's contacts as a paged, pull-to-refresh list of thread participants, fed by a
 * GetThreadPresenter that calls back into the display methods. onCreateView binds the views and
 * builds the progress dialog, presenter, adapter and scroll listener, then sets isInit. loadData
 * issues the first page-1 request once isVisiable, isFirst and isInit all hold. displayThread
 * flattens each thread's participants, minus the current user, into the shared items list, and
 * displayBlacklist rebuilds that list from blacklist entries. mPage, mType and lastSelectedType
 * together decide whether a response replaces or extends the list.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.model.Messaging.BlacklistUserData;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class ShowContactsFragment extends BaseAbsFragment implements GetThreadMvpView {


    @Bind(R.id.rb_show_contacts_coach)
    RadioButton mRBShowContactsCoach;
    @Bind(R.id.rb_show_contacts_friend)
    RadioButton mRBShowContactsFriend;
    @Bind(R.id.rb_show_contacts_blacklist)
    RadioButton mRBShowContactsBlacklist;
    @Bind(R.id.rg_show_contacts_radio_group)
    RadioGroup mRGShowContactsRadioGroup;
    @Bind(R.id.rv_show_contacts)
    RecyclerView mRVShowContacts;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.contact_swipe)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.ll_empty_layout)
    LinearLayout mEmptyLayout;

    private MaterialDialog dialog;
    Button button;

    GetThreadPresenter mPresenter;

    User currentUser;

    Items items;
    MultiTypeAdapter multiTypeAdapter;

    EndlessRecyclerViewScrollListener listener;
    /**
     * Starts at 1 and is reset to 1 by refresh and by loadData. The scroll listener increments it,
     * and displayThread clears items whenever it is 1.
     */
    int mPage = 1;

    /**
     * Type of the previous response. displayThread clears items when it differs from mType, so a
     * type switch discards the earlier rows even on a page above 1.
     */
    String lastSelectedType;
    String mType;

    /**
     * Set only at the end of onCreateView. loadData waits for it because mPresenter and the views
     * are created there.
     */
    protected boolean isInit = false;


    public static ShowContactsFragment newInstance() {
        ShowContactsFragment showContactsFragment = new ShowContactsFragment();
        return showContactsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_connector, container, false);
        // Must run before any bound view field is touched below.
        ButterKnife.bind(this, view);

        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        // attachView(this) runs before any getContacts call in this class can happen, so every
        // response has a view to report to; onDestroy detaches it.
        mPresenter = new GetThreadPresenter();
        mPresenter.attachView(this);
        items = new Items();
        // The adapter wraps the same items instance that displayThread and displayBlacklist
        // mutate. Participant rows are rendered by ShowContactsViewBinder.
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(Thread.ThreadsBean.ParticipantsBean.class,new ShowContactsViewBinder(getContext()));
        mRVShowContacts.setAdapter(multiTypeAdapter);
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRVShowContacts.setLayoutManager(mLinearLayoutManager);
        mRVShowContacts.addItemDecoration(new BookingManagementDivider(
                getContext(), mLinearLayoutManager.getOrientation(), 1, getResources().getColor(R.color.primary_divider)));

        currentUser = SharedPreferenceUtil.getUserFromSharedPreference(getContext());

        listener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                mPage ++;
                // The requested page is the listener's page argument plus one. mPage is bumped
                // separately, which lets displayThread see a value above 1 and append rather than
                // clear.
                mPresenter.getContacts(page+1);
            }
        };
        mRVShowContacts.addOnScrollListener(listener);

        refreshLayout.setOnRefreshListener(() -> {
            // Refresh restarts at page 1 and resets the listener's loading flag. With page 1,
            // displayThread clears items before adding the fresh rows.
            mPage = 1;
            listener.loading = false;
            mPresenter.getContacts(mPage);
        });

        // Runs whenever the multi-state view inflates a state layout. Only the 10004 layout gets a
        // click handler.
        simpleMultiStateView.setOnInflateListener((viewState, inflatedView) -> {
            // 10004: error state, offers a retry button
            if (viewState == 10004) {
                button = (Button)inflatedView.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    // Retry re-checks the coach button and requests the current mPage again, not
                    // page 1.
                    mRBShowContactsCoach.setChecked(true);
                    mPresenter.getContacts(mPage);
                });
            }
        });

        isInit = true;
        return view;
    }

    @Override
    protected void loadData() {
        // isFirst turns false in displayThread, so once a thread response arrives this no longer
        // requests.
        if (isVisiable && isFirst && isInit){
            mPage = 1;
            mPresenter.getContacts(mPage);
        }
    }

    @Override
    public void displayThread(Thread thread) {
        // The placeholder appears only when page 1 returns a null thread list. An empty but
        // non-null list on page 1 keeps the list visible with no rows.
        if (thread.getThreads() == null && mPage == 1){
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRVShowContacts.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRVShowContacts.setVisibility(View.VISIBLE);
        }
        isFirst = false;
        refreshLayout.setRefreshing(false);
        // 10001: content state
        simpleMultiStateView.setViewState(10001);
        // Clears when the type changed or this is page 1. Otherwise rows are appended, so page 2
        // of the same type lands after page 1's rows.
        if (!TextUtils.equals(lastSelectedType, mType) || mPage == 1)
            items.clear();
        if (thread.getThreads() != null && thread.getThreads().size() != 0){
            for(Thread.ThreadsBean threadsBean : thread.getThreads()){
                for (Thread.ThreadsBean.ParticipantsBean participantsBean : threadsBean.getParticipants()){
                    // Skips the signed-in user by user id, so each thread lists only its other
                    // members.
                    if (participantsBean.getUser_id() != currentUser.getUser_id()){
                        // Each kept participant inherits its thread's support flag and is stamped
                        // with mType and the thread id, so every row carries its own thread's
                        // data.
                        if (threadsBean.is_support())
                            participantsBean.setSupport(true);
                        participantsBean.setMTType(mType);
                        participantsBean.setMTThreadId(threadsBean.getThread_id());
                        items.add(participantsBean);
                    }
                }
            }
        }
        lastSelectedType = mType;
        // setItems gets the same instance, and the full notify redraws every row because the list
        // may have been cleared and refilled.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void displayBlacklist(List<BlacklistUserData> data) {
        // Always clears first, so blacklist results replace the list with no paging.
        items.clear();
        if (data != null && data.size() > 0) {
            for (BlacklistUserData blacklistUserData : data) {
                // Blacklist entries become participant beans so the registered binder can render
                // them. Only picture, name, username and thread id are copied, leaving the support
                // flag and type unset.
                Thread.ThreadsBean.ParticipantsBean participantsBean = new Thread.ThreadsBean.ParticipantsBean();
                participantsBean.setProfile_pic(blacklistUserData.getUser_info().getProfile_pic());
                participantsBean.setName(blacklistUserData.getUser_info().getName());
                participantsBean.setUsername(blacklistUserData.getUser_info().getUsername());
                participantsBean.setMTThreadId(blacklistUserData.getThread_id());
                items.add(participantsBean);
            }
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        lastSelectedType = mType;
    }

    @Override
    public void updateNewChat(GetSingleThreadData data) {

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
    public void onDestroy() {
        super.onDestroy();
        // Releases the view attached in onCreateView, after the base class has run its own
        // teardown.
        mPresenter.detachView();
    }

    @Override
    public void onLoadFail() {
        // Dismisses the dialog and switches to state 10004, whose inflate listener wires the retry
        // button. The null check covers calls after unbind has cleared the field.
        dialog.dismiss();
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);
    }
}
