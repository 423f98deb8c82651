/*
 * Shows one of three lists in a single RecyclerView, chosen by the "MODE" intent extra: the user's
 * teams with an invite-code entry row, the user's joined tournaments, or the confirmed teams of
 * the tournament given by "TOURNAMENT_ID", loaded page by page. initViews registers a binder for
 * each item type, attaches TeamAndTournamentPresenter and starts the request for the chosen mode.
 * The presenter then calls back into the after* methods, which append to the shared items list and
 * refresh the adapter. A successful join by code opens the team detail screen, and a result code
 * of 666 reloads the team list.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.EditToJoin;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.model.Tournament.JoinedTournament;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.model.Tournament.Tournament;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TeamAndTournamentActivity extends BaseAbsActivity implements TeamAndTournamentMvpView {
    @Bind(R.id.rv_normal)
    RecyclerView rvNormal;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_empty_view)
    LinearLayout mEmptyView;
    @Bind(R.id.ll_show_content)
    LinearLayout mShowContent;
    @Bind(R.id.tv_description)
    TextView mDescription;
    @Bind(R.id.btn_join)
    Button button;
    private MaterialDialog dialog;

    /**
     * Defaults to 0 when the intent carries no "TOURNAMENT_ID".
     */
    int tournamentId;
    /**
     * Either "team" or "tournament"; any other value, including null, selects the all-teams list.
     */
    String mode;
    String title;
    TeamAndTournamentPresenter mPresenter;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * One list is shared by all modes; the callbacks append to it and reuse it as the adapter's
     * items.
     */
    Items items;
    /**
     * The page of the confirmed-team list that was last requested; it starts at 1 and only grows
     * when mode is empty.
     */
    int mPage = 1;


    @Override
    public int getLayoutId() {
        return R.layout.item_team_tournament;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dialog = new MaterialDialog.Builder(ContextUtil.getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        mode = getIntent().getStringExtra("MODE");
        tournamentId = getIntent().getIntExtra("TOURNAMENT_ID", 0);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Each item class gets its own binder, so the layout of each row follows the type of its
        // element in items.
        multiTypeAdapter.register(MyTournamentTeam.class, new MyTournamentTeamBinder());
        multiTypeAdapter.register(Tournament.TournamentsBean.class, new TournamentViewBinder(this, "MINE"));
        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());
        multiTypeAdapter.register(JoinVacantTeam.class, new TournamentTeamBinder());
        EditToJoinBinder joinBinder = new EditToJoinBinder();
        // Tapping the join row sends the typed code to the presenter; an empty field only shows a
        // toast and sends nothing.
        joinBinder.setOnItemClickListener(editText -> {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                Toast.makeText(this, "邀请码不能为空", Toast.LENGTH_SHORT).show();
            } else {
                mPresenter.joinTeam(editText.getText().toString());
            }
        });
        multiTypeAdapter.register(EditToJoin.class, joinBinder);
        mPresenter = new TeamAndTournamentPresenter();
        mPresenter.attachView(this);
        rvNormal.setAdapter(multiTypeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvNormal.setLayoutManager(linearLayoutManager);
        rvNormal.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Paging runs only when mode is null or empty. For example, after page 1 the first
                // load-more asks for page 2, and the next asks for page 3.
                if (TextUtils.isEmpty(mode)) {
                    mPage++;
                    mPresenter.getTeamsList(tournamentId, mPage);
                }
            }
        });

        // TextUtils.equals accepts a null mode, which then falls through to the all-teams branch.
        if (TextUtils.equals(mode, "team")) {
            mPresenter.getTeamInfo();
            title = "我的战队";
            button.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(mode, "tournament")) {
            title = "我的比赛";
            mPresenter.getMyTournament(SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id());
        } else {
            title = "所有队伍";
            mPresenter.getTeamsList(tournamentId, mPage);
        }
        toolbarTitle.setText(title);
        button.setOnClickListener(view -> {
            // Launches team creation with request code 888; the result it returns is handled in
            // onActivityResult.
            startActivityForResult(new Intent(this, CreateTournamentTeamActivity.class), 888);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code; only 666 triggers a reload.
        switch (resultCode) {
            case 666:
                // Clearing first matters because afterAllTeams appends a new invite-code row plus
                // the teams; without the clear, a reload would show both twice.
                items.clear();
                multiTypeAdapter.notifyDataSetChanged();
                mPresenter.getTeamInfo();
                break;
        }
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy unsubscribes the presenter's stored request, so its
        // callbacks are no longer delivered to this screen.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 获取我的战队
     *
     * @param tournamentTeams
     */
    @Override
    public void afterAllTeams(List<MyTournamentTeam> tournamentTeams) {
        // The invite-code row goes first, ahead of the returned teams.
        items.add(new EditToJoin());
        items.addAll(tournamentTeams);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取我的赛事
     *
     * @param joinedTournaments
     */
    @Override
    public void afterGetJoinedTournament(List<JoinedTournament> joinedTournaments) {
        // An empty list hides the RecyclerView and shows the empty view with its message instead.
        if (joinedTournaments.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            rvNormal.setVisibility(View.GONE);
            mDescription.setText("暂无加入的赛事");
        } else {
            mEmptyView.setVisibility(View.GONE);
            rvNormal.setVisibility(View.VISIBLE);
            for (JoinedTournament tournament : joinedTournaments) {
                // Each joined tournament is wrapped as a TournamentsBean and followed by a
                // HomeFillBlank item, so n tournaments add 2n rows.
                items.add(new Tournament.TournamentsBean(tournament));
                items.add(new HomeFillBlank());
            }
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取已确认的队伍
     *
     * @param confirmedTeams
     */
    @Override
    public void afterGetConfrimedTeams(List<JoinVacantTeam> confirmedTeams) {
        // The empty view appears only when the first page is empty. An empty later page, such as
        // page 3, leaves the list visible and adds nothing to it.
        if (confirmedTeams.size() == 0 && mPage == 1) {
            mEmptyView.setVisibility(View.VISIBLE);
            rvNormal.setVisibility(View.GONE);
            mDescription.setText("暂无队伍");
        } else {
            mEmptyView.setVisibility(View.GONE);
            rvNormal.setVisibility(View.VISIBLE);
            items.addAll(confirmedTeams);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 输入code加入队伍成功之后跳转到队伍详情页面
     *
     * @param tournamentTeam
     */
    @Override
    public void afterSuccessJoinTeam(MyTournamentTeam tournamentTeam) {
        Toast.makeText(this, "加入成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, ShowTournamentTeamDetailActivity.class);
        intent.putExtra("TEAM_ID", tournamentTeam.getId());
        startActivity(intent);
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onError(String errorMsg) {
        // Shows the message the presenter passes when a join by code fails.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

}
