/*
 * Shows the teams a user can join for one tournament: a private section with an invite-code row, a
 * spacer, and a public section that receives teams fetched by JoinVacantTeamPresenter. initViews
 * registers one binder per item type and wires the invite-code click to the presenter. It then
 * requests vacant teams and seeds the fixed rows. Results come back through afterGetVacantTeam,
 * which appends teams, and afterSuccessJoinTeam, which opens the joined team's detail screen. The
 * presenter is attached in initViews and detached in onDestroy.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.EditToJoin;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class JoinVacantTeamActivity extends BaseAbsActivity implements JoinVacantTeamMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_join_vacant_team)
    RecyclerView mRVJoinVacantTeam;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    JoinVacantTeamPresenter mPresenter;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * The backing list shared with multiTypeAdapter; rows are added to it directly, and the
     * adapter is then told to refresh.
     */
    Items items;
    int tournamentId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_join_vacant_team;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // An intent without TOURNAMENT_ID yields 0, which is passed to getVacantTeams unchanged.
        tournamentId = getIntent().getIntExtra("TOURNAMENT_ID",0);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);

        multiTypeAdapter.register(JoinVacantTeamTitle.class,new JoinVacantTeamTitleViewBinder());
        multiTypeAdapter.register(JoinVacantTeam.class,new JoinVacantTeamViewBinder());
        EditToJoinBinder joinBinder = new EditToJoinBinder();
        joinBinder.setOnItemClickListener(new EditToJoinBinder.OnItemClickListener() {
            @Override
            public void onClick(EditText text) {
                // An empty code only shows a toast and never reaches the presenter; any other text
                // is sent as typed, without trimming.
                if (TextUtils.isEmpty(text.getText().toString())) {
                    Toast.makeText(JoinVacantTeamActivity.this, "邀请码不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    mPresenter.joinTeam(text.getText().toString());
                }
            }
        });
        multiTypeAdapter.register(EditToJoin.class,joinBinder);
        multiTypeAdapter.register(HomeFillBlank.class,new HomeFillBlankProvider());

        mPresenter = new JoinVacantTeamPresenter();
        mPresenter.attachView(this);
        // The request is made before the fixed rows below are added; afterGetVacantTeam appends to
        // the end of items, so teams land after the public-section title when the reply arrives
        // after initViews returns.
        mPresenter.getVacantTeams(tournamentId);

        mRVJoinVacantTeam.setAdapter(multiTypeAdapter);
        mRVJoinVacantTeam.setLayoutManager(new LinearLayoutManager(this));

        items.add(new JoinVacantTeamTitle("私密战队"));
        items.add(new EditToJoin());
        items.add(new HomeFillBlank());
        items.add(new JoinVacantTeamTitle("公开战队"));
    }

    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> finish());
        toolbarTitle.setText("可报名的队伍");
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void afterGetVacantTeam(List<JoinVacantTeam> teams) {
        items.addAll(teams);
        // items is already the adapter's list, so setItems passes back the same list and the full
        // refresh redraws every row.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterSuccessJoinTeam( MyTournamentTeam myTournamentTeam) {
        Toast.makeText(this, "加入成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, ShowTournamentTeamDetailActivity.class);
        // Only the team id is passed on; the detail screen is started on top of this one, which
        // stays open.
        intent.putExtra("TEAM_ID",myTournamentTeam.getId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initViews and runs before the base class's own teardown.
        mPresenter.detachView();
        super.onDestroy();
    }
}
