/*
 * Shows the user's blacklist and lets them remove entries by swiping a row. initViews attaches a
 * BlackListPresenter and requests the list. The presenter answers through displayBlacklist, which
 * turns each BlacklistUserData into a ParticipantsBean row for the adapter. A swipe-menu tap
 * records the row position, sets the removing flag and asks the presenter to remove that user.
 * afterAddorRemoveToBlackList then drops the row, and the progress and error callbacks clear the
 * flag.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.BlacklistUserData;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean.ParticipantsBean;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SimpleDividerItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class BlackListActivity extends BaseAbsActivity implements BlackListMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_blacklist)
    SwipeMenuRecyclerView rvBlacklist;
    BlackListAdapter adapter;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView multiStateView;
    Button button;
    MaterialDialog dialog;
    /**
     * Rows behind the adapter. They are rebuilt on each displayBlacklist call and indexed by
     * adapter position when removing.
     */
    List<ParticipantsBean> participantsBeans = new ArrayList<>();
    BlackListPresenter mPresenter;
    @Bind(R.id.ll_empty_layout)
    LinearLayout mEmptyLayout;
    /**
     * Adapter position of the pending removal, read back when the response arrives.
     */
    int position;
    /** True while a removal request is waiting for its response. */
    boolean removing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Indeterminate progress dialog. It is shown by onShowProgress and dismissed by
        // onHideProgress and onDestroy.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        mPresenter = new BlackListPresenter();
        adapter = new BlackListAdapter();
        // The view is attached before the first request so the presenter callbacks have a target.
        mPresenter.attachView(this);
        mPresenter.getUserBlackList();
        multiStateView.setOnInflateListener((state, view) -> {
            // 10004: load-failed state, retry button reloads the list
            if (state == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.getUserBlackList();
                });
            }
        });
        // Every row gets one right-side remove item, twice as wide as the blacklist dimension is
        // tall. A 60px dimension gives a 120x60 item.
        rvBlacklist.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            int height = getResources().getDimensionPixelOffset(R.dimen.blacklist);
            SwipeMenuItem swipeMenu = new SwipeMenuItem(this)
                    .setBackgroundDrawable(R.color.secondary_text)
                    .setText("移出黑名单")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(height * 2)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(swipeMenu); // 在Item右侧添加一个菜单。

        });
        rvBlacklist.setSwipeMenuItemClickListener((closeable, adapterPosition, menuPosition, direction) -> {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // Menu position 0 is the only item created above. The removing flag ignores further
            // taps until a callback clears it, so the stored position is not overwritten
            // mid-request.
            if (menuPosition == 0) {
                if (removing) {
                    return;
                }
                removing = true;
                position = adapterPosition;
                // Sends the user id of the tapped row, and "removeBlacklist" selects the removal
                // action.
                mPresenter.addORremoveBlackList(participantsBeans.get(adapterPosition).getUser_id(), "removeBlacklist");
            }
        });
        rvBlacklist.setHasFixedSize(true);
        rvBlacklist.setLayoutManager(new LinearLayoutManager(this));
        rvBlacklist.setAdapter(adapter);
        rvBlacklist.addItemDecoration(new SimpleDividerItemDecoration(this));
        rvBlacklist.setNestedScrollingEnabled(false);
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbarTitle.setText("黑名单");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void displayBlacklist(List<BlacklistUserData> blacklist) {
        // A null response shows the empty layout in place of the list. An empty, non-null list
        // only clears the rows.
        if (blacklist == null) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            rvBlacklist.setVisibility(View.GONE);
        }
        multiStateView.setViewState(10001);
        participantsBeans.clear();
        // Each entry is flattened into a ParticipantsBean with name, username, picture, thread id
        // and blacklisted user id, so the adapter works on the participant type.
        if (blacklist != null && blacklist.size() > 0) {
            for (BlacklistUserData blacklistUserData : blacklist) {
                ParticipantsBean participantsBean = new ParticipantsBean();
                participantsBean.setProfile_pic(blacklistUserData.getUser_info().getProfile_pic());
                participantsBean.setName(blacklistUserData.getUser_info().getName());
                participantsBean.setUsername(blacklistUserData.getUser_info().getUsername());
                participantsBean.setMTThreadId(blacklistUserData.getThread_id());
                participantsBean.setUser_id(blacklistUserData.getBlacklisted_user_id());
                participantsBeans.add(participantsBean);
            }
        }
        // Hands the rebuilt rows to the adapter and redraws every row.
        adapter.setData(participantsBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void afterAddorRemoveToBlackList() {
        removing = false;
        participantsBeans.remove(position);
        if (participantsBeans.size() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            rvBlacklist.setVisibility(View.GONE);
        }
        adapter.removeItem(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShowProgress() {
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onHideProgress() {
        // Clearing removing here, as well as in the success and error callbacks, lets a new swipe
        // removal start once progress ends.
        removing = false;
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        removing = false;
    }

    /**
     * 10004 is the load-failed state whose retry button is wired in initViews. The null check
     * covers calls that arrive once the views are unbound.
     */
    @Override
    public void onLoadFail() {
        if (multiStateView != null) {
            multiStateView.setViewState(10004);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter and dismisses the dialog before ButterKnife clears
        // the bound view fields.
        super.onDestroy();
        mPresenter.detachView();
        dialog.dismiss();
        ButterKnife.unbind(this);
    }
}
