/*
 * Shows a paged, scrolling list of the members of a group thread. initViews reads the thread id,
 * group id and owner flag from the launching Intent. It attaches a ShowMemberPresenter and
 * requests page 1. It also wires a RecyclerView that uses MemberItemViewBinder for participant
 * rows. The scroll listener asks for the next page as the user nears the end. Each page the
 * presenter delivers through afterGetData is appended to one shared Items list, so the list grows
 * page by page.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShowMemberActivity extends BaseAbsActivity implements ShowMemberMvpView {
    /**
     * Last page requested; starts at 1 for the first call and is pre-incremented before each later
     * request, so the first load-more asks for page 2.
     */
    int mPage = 1;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_show_member)
    RecyclerView rvShowMember;

    ShowMemberPresenter mPresenter;
    MultiTypeAdapter mAdapter;
    Items items;
    int threadId;
    int mGroupId;
    boolean isGroupOwner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_member;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        items = new Items();
        mAdapter = new MultiTypeAdapter(items);
        // Missing extras fall back to 0 and false, which then flow into the presenter request and
        // every member row.
        threadId = getIntent().getIntExtra("THREAD_ID", 0);
        isGroupOwner = getIntent().getBooleanExtra("GROUP_OWNER", false);
        mGroupId = getIntent().getIntExtra("GROUP_ID", 0);
        mPresenter = new ShowMemberPresenter();
        mPresenter.attachView(this);
        mPresenter.getMembers(mPage,threadId);
        // The participant binder must be registered before the adapter binds rows of that class.
        mAdapter.register(ThreadsBean.ParticipantsBean.class, new MemberItemViewBinder(mGroupId, isGroupOwner));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvShowMember.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Uses its own counter instead of the page argument, so the numbering stays tied
                // to mPage.
                mPresenter.getMembers(++mPage, threadId);
            }
        });
        rvShowMember.setLayoutManager(linearLayoutManager);
        rvShowMember.setAdapter(mAdapter);
        rvShowMember.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("群成员");
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind view fields through ShowMemberActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Progress, error and load-failure callbacks leave the screen unchanged.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetData(List<ThreadsBean.ParticipantsBean> participantsBeen) {
        // Appends rather than replaces, so page 2 results follow page 1 and repeated entries stay
        // in the list; an empty page adds nothing.
        items.addAll(participantsBeen);
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }
}
