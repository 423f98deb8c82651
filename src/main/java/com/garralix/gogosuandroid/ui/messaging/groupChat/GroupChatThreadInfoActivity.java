/*
 * Shows one group chat thread's details: cover, name, notice, owner, creation day, game icon and a
 * grid preview of members. initViews reads the thread id, group id, owner flag and an id list from
 * the launching intent, attaches a presenter and asks it for the thread. The answer arrives in
 * afterGetGroupChatThreadInfo, which fills the views and the adapter built in initViews. A bus
 * subscription closes the screen when an ExitGroupChat or ClearChatHistory event is posted, and
 * onDestroy detaches the presenter and drops that subscription.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ClearChatHistory;
import com.garralix.gogosuandroid.event.ExitGroupChat;
import com.garralix.gogosuandroid.model.Messaging.MoreMembers;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean.ParticipantsBean;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.messaging.getthread.ParticipantViewBinder;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscription;
import rx.functions.Action1;

public class GroupChatThreadInfoActivity extends BaseAbsActivity implements GroupChatThreadInfoMvpView {

    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_info_toolbar)
    TextView tvInfoToolbar;
    @Bind(R.id.iv_icon_toolbar)
    ImageView ivIconToolbar;
    @Bind(R.id.simpleDraweeView_thumbnail)
    ImageView simpleDraweeViewThumbnail;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_member_count)
    TextView tvMemberCount;
    @Bind(R.id.rv_show_member)
    RecyclerView rvShowMember;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;
    /**
     * Position of the collapsing app bar as last seen by the offset listener; each listener branch
     * acts only when this changes.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * Starts as null, so the first offset callback always runs the branch for the current
     * position.
     */
    private CollapsingToolbarLayoutState state;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.bbl_group_name)
    ButtonBarLayout mBBLGroupName;
    @Bind(R.id.ll_group_name)
    LinearLayout mLLGroupName;
    @Bind(R.id.rl_show_member)
    RelativeLayout mShowMenber;
    /**
     * These come from the launching intent and are passed on to the member binders and to the
     * activities this screen opens.
     */
    int threadId;
    int mGroupId;
    boolean isGroupOwner;
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    Subscription mSubscription;
    /**
     * Replaced in initViews by the intent's COAHCH_LIST extra, which is null when the intent
     * carries none; it is handed to ParticipantViewBinder.
     */
    List<Integer> list = new ArrayList<>();


    GroupChatThreadInfoPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    public void initViews(Bundle bundle) {
        // Missing extras fall back to 0 and false, so a launch without SELECTED_GROUP_THREAD_ID
        // requests thread 0.
        threadId = getIntent().getIntExtra("SELECTED_GROUP_THREAD_ID", 0);
        mGroupId = getIntent().getIntExtra("GROUP_ID", 0);
        isGroupOwner = getIntent().getBooleanExtra("GROUP_OWNER", false);
        list = getIntent().getIntegerArrayListExtra("COAHCH_LIST");
        mPresenter = new GroupChatThreadInfoPresenter();
        mPresenter.attachView(this);
        // afterGetGroupChatThreadInfo writes to items and multiTypeAdapter, which are created
        // below, so this request relies on the reply coming back after initViews finishes.
        mPresenter.getGroupChatThreadInfo(threadId);

        mSubscription = RxBus.getDefault().toObservable().subscribe(
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Any other event type on the bus is ignored.
                        if (o instanceof ExitGroupChat || o instanceof ClearChatHistory) {
                            finish();
                        }
                    }
                });

        items = new Items();

        multiTypeAdapter = new MultiTypeAdapter(items);
        // Participant entries and the trailing MoreMembers entry are drawn by separate binders,
        // chosen by each item's class.
        multiTypeAdapter.register(ThreadsBean.ParticipantsBean.class, new ParticipantViewBinder(mGroupId, this, isGroupOwner, list));
        multiTypeAdapter.register(MoreMembers.class, new MoreMemberItemviewBinder(mGroupId, threadId, isGroupOwner));
        rvShowMember.setAdapter(multiTypeAdapter);
        // Five columns hold the at most four participants plus the MoreMembers tile added in
        // afterGetGroupChatThreadInfo on a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);

        rvShowMember.setLayoutManager(gridLayoutManager);
        // Tapping the member row opens the full member list with the same thread id, owner flag
        // and group id.
        mShowMenber.setOnClickListener(view -> {
            Intent intent = new Intent(GroupChatThreadInfoActivity.this, ShowMemberActivity.class);
            intent.putExtra("THREAD_ID", threadId);
            intent.putExtra("GROUP_OWNER", isGroupOwner);
            intent.putExtra("GROUP_ID", mGroupId);
            startActivity(intent);
        });

    }


    @Override
    public void initToolBar() {
        // The bar's own title is switched off so the group name shows only through tvInfo and
        // tvInfoToolbar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mCollapsingToolbarLayout.setTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_chat_thread_info_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The settings screen receives the thread id under its own key,
            // CHATTING_HISTORY_THREAD_ID.
            case R.id.action_setting:
                Intent intent = new Intent(this, GroupChatSettingActivity.class);
                intent.putExtra("CHATTING_HISTORY_THREAD_ID", threadId);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void afterGetGroupChatThreadInfo(ThreadsBean response) {
        simpleDraweeViewThumbnail.setImageURI(URLUtil.getImageCDNURI(response.getGroup_info().getCover()));
        tvInfo.setText(response.getGroup_info().getGroup_name());
        tvInfoToolbar.setText(response.getGroup_info().getGroup_name());
        tvNotice.setText(response.getGroup_info().getDesc());
        // Counts the full participant list, not the four-entry preview built below.
        tvMemberCount.setText(response.getParticipants().size() + "");
        // Keeps the first 11 characters of the creation timestamp; a shorter string throws
        // StringIndexOutOfBoundsException.
        tvCreateTime.setText(response.getGroup_info().getCreated_at().substring(0, 11));
        String coachName;
        // The owner's display name is preferred; when it is null or empty the username is shown
        // instead.
        if (TextUtils.isEmpty(response.getOwner_info().getName())) {
            coachName = response.getOwner_info().getUsername();
        } else {
            coachName = response.getOwner_info().getName();
        }
        tvCoachName.setText(coachName);

        // Game ids: 1 Dota 2, 2 LoL, 3 Overwatch, 4 King of Glory; 5 and 6 keep the current icon
        switch (response.getGroup_info().getGame_id()) {
            case 1:
                ivIcon.setImageResource(R.drawable.connector_dota2);
                ivIconToolbar.setImageResource(R.drawable.connector_dota2);
                break;
            case 2:
                ivIcon.setImageResource(R.drawable.connector_lol);
                ivIconToolbar.setImageResource(R.drawable.connector_lol);
                break;
            case 3:
                ivIcon.setImageResource(R.drawable.connector_ow);
                ivIconToolbar.setImageResource(R.drawable.connector_ow);
                break;
            case 4:
                ivIcon.setImageResource(R.drawable.connector_kg);
                ivIconToolbar.setImageResource(R.drawable.connector_kg);
                break;
            case 5:
            case 6:
                break;
            default:
                // Any game id outside 1 to 6 gets the generic chat icon.
                ivIcon.setImageResource(R.drawable.chatting_dynamic);
                ivIconToolbar.setImageResource(R.drawable.chatting_dynamic);
                break;
        }
        // verticalOffset is 0 when fully expanded and falls to minus the total scroll range when
        // fully collapsed. With a range of 300, offsets 0, -120 and -300 select expanded,
        // intermediate and collapsed.
        mAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;
                    mLLGroupName.setVisibility(View.VISIBLE);
                    mCollapsingToolbarLayout.setTitle("EXPANDED");
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    mCollapsingToolbarLayout.setTitle("");
                    // Collapsed: the toolbar copy of the name appears and the expanded name block
                    // is removed from layout.
                    mBBLGroupName.setVisibility(View.VISIBLE);
                    mLLGroupName.setVisibility(View.GONE);
                    state = CollapsingToolbarLayoutState.COLLAPSED;

                }
            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    mLLGroupName.setVisibility(View.GONE);
                    // The toolbar name is hidden only when leaving the collapsed state, because
                    // the collapsed branch is the only one that shows it.
                    if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        mBBLGroupName.setVisibility(View.GONE);
                    }
                    mCollapsingToolbarLayout.setTitle("INTERNEDIATE");
                    state = CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }
        });
        List<ParticipantsBean> participantsBeen = new ArrayList<>();
        // Preview example: 7 participants give entries 0 to 3 plus one MoreMembers tile; 3
        // participants give all 3 plus the tile.
        if (response.getParticipants().size() > 4) {
            participantsBeen.addAll((response.getParticipants().subList(0, 4)));
        } else {
            participantsBeen.addAll(response.getParticipants());
        }

        // Entries are appended to the list the adapter already holds, then the adapter is told to
        // redraw every row.
        items.addAll(participantsBeen);
        items.add(new MoreMembers());
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Progress and error callbacks leave the screen unchanged.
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
    protected void onDestroy() {
        // Unsubscribing stops bus events from calling finish on this destroyed activity and from
        // keeping a reference to it.
        super.onDestroy();
        mPresenter.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

}
