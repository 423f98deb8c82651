/*
 * Lists the teams the user can enter in one tournament and lets the user enter it with a chosen
 * team. initViews reads the tournament id, type, password and price from the intent. onResume
 * clears the list and asks the presenter for teams, which come back through afterGetMyTeams.
 * Tapping a team may first show a password dialog, then a price confirmation, before the presenter
 * is asked to join. Results and errors return through the view callbacks, and an error that
 * mentions balance offers to open the deposit screen.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.model.Tournament.TournamentTeams;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.setting.GCoinDeposit.GCoinDepositActivity;
import com.garralix.gogosuandroid.ui.util.NormalStatementDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class MyTournamentTeamActivity extends BaseAbsActivity implements MyTournamentTeamMvpView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rv_myteam)
    RecyclerView rvMyteam;

    @Bind(R.id.btn_create)
    Button btnCreate;

    Button button;

    MyTournamentTeamPresenter mPresenter;
    MultiTypeAdapter multiTypeAdapter;
    Items items;
    int tournamentId;
    /**
     * A null or empty password means no password dialog is shown before joining.
     */
    String password;
    String mType;
    /**
     * The entry price. A value of 0, which is also the default when the extra is missing, skips
     * the cost confirmation in joinTournament.
     */
    int price;
    /**
     * The last team passed to joinTournament, kept so that onError can hand it to the deposit
     * screen.
     */
    int teamId;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_tournament_team;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is attached here, before onResume calls getMyTeams on it.
        mPresenter = new MyTournamentTeamPresenter();
        mPresenter.attachView(this);
        // Missing extras fall back to 0 for the ints and null for the strings.
        tournamentId = getIntent().getIntExtra("TOURNAMENT_ID", 0);
        mType = getIntent().getStringExtra("TOURNAMENT_TYPE");
        password = getIntent().getStringExtra("TOURNAMENT_PASSWORD");
        price=getIntent().getIntExtra("TOURNAMENT_PRICE",0);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        MyTournamentTeamBinder myTournamentTeamBinder = new MyTournamentTeamBinder();
        myTournamentTeamBinder.setOnItemClickListener(new MyTournamentTeamBinder.OnItemClickListener() {
            @Override
            public void join(final int teamId) {
                // With a password, joinTournament runs only from the dialog's callback, which also
                // dismisses the dialog. Without one, it runs at once.
                if(!TextUtils.isEmpty(password)) {
                    final ApplyJoinTeamDialog applyJoinTeamDialog = ApplyJoinTeamDialog.newInstance(tournamentId, password);
                    applyJoinTeamDialog.show(getSupportFragmentManager(), "missile");
                    applyJoinTeamDialog.setOnPasswordEdited(new ApplyJoinTeamDialog.onPasswordEdited() {
                        @Override
                        public void onPasswordEdited() {
                            applyJoinTeamDialog.dismiss();
                            joinTournament(teamId);
                        }
                    });
                }else {
                    joinTournament(teamId);
                }
            }
        });
        // Team items and the header item are drawn by separate binders, chosen by the item's
        // class.
        multiTypeAdapter.register(MyTournamentTeam.class, myTournamentTeamBinder);
        multiTypeAdapter.register(JoinVacantTeamTitle.class,new JoinVacantTeamTitleViewBinder());
        rvMyteam.setAdapter(multiTypeAdapter);
        rvMyteam.setLayoutManager(new LinearLayoutManager(this));
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyTournamentTeamActivity.this, CreateTournamentTeamActivity.class));
            }
        });
    }

    public void joinTournament(final int teamId) {
        this.teamId=teamId;
        // For example, a price of 50 puts 50 into the dialog text and joins only once the user
        // confirms. A price of 0 joins straight away.
        if (price!=0){
            final NormalStatementDialog statementDialog = NormalStatementDialog.newInstance("您将花费"+price+"币报名赛事");
            statementDialog.show(getSupportFragmentManager(),"missiles");
            statementDialog.setOnConfirmClick(new NormalStatementDialog.OnConfirmClick() {
                @Override
                public void onConfirmedClick() {
                    mPresenter.joinTournamentAsTeam(tournamentId, teamId);
                    statementDialog.dismiss();
                }
            });
        }else {
            mPresenter.joinTournamentAsTeam(tournamentId, teamId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // afterGetMyTeams appends to items, so clearing here keeps the list from growing each time
        // the screen resumes.
        items.clear();
        multiTypeAdapter.notifyDataSetChanged();
        // The teams are fetched again on every resume, for example when the user comes back from
        // creating a team.
        mPresenter.getMyTeams(tournamentId, "captain");
    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("可选战队");
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTournamentTeamActivity.this.finish();
            }
        });
    }

    @Override
    public void afterGetMyTeams(TournamentTeams myTeams) {
        // The state is set to 10001 first and changed to 10003 below when no team was added.
        simpleMultiStateView.setViewState(10001);
        // The header goes in before the teams, so a size of 1 means the list came back empty. With
        // two teams, for example, the size is 3.
        items.add(new JoinVacantTeamTitle("我已创建的战队"));
        items.addAll(myTeams.getNot_applied());
        // only the title item present means there are no teams
        if (items.size() == 1) simpleMultiStateView.setViewState(10003);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterSuccessJoinTournament(int teamId) {
        // After joining, the chosen team's detail screen opens with FROM_MINE set to true. This
        // screen stays open underneath.
        simpleMultiStateView.setViewState(10001);
        Toast.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, ShowTournamentTeamDetailActivity.class);
        intent.putExtra("TEAM_ID", teamId);
        intent.putExtra("FROM_MINE",true);
        startActivity(intent);
    }

    @Override
    public void afterSuccessJoin() {
        // Unlike afterSuccessJoinTournament, this callback closes the screen instead of opening
        // another.
        Toast.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        // The message is always shown. A dialog follows only when the text contains the word for
        // balance.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        if(errorMsg.contains("余额")){
            final NormalStatementDialog statementDialog = NormalStatementDialog.newInstance("参赛G币不足是否前往兑换充值界面");
            statementDialog.show(getSupportFragmentManager(),"missile");
            statementDialog.setOnConfirmClick(new NormalStatementDialog.OnConfirmClick() {
                @Override
                public void onConfirmedClick() {
                    statementDialog.dismiss();
                    // The deposit screen receives the tournament id, price, type and the last
                    // chosen team.
                    Intent intent=new Intent(MyTournamentTeamActivity.this, GCoinDepositActivity.class);
                    intent.putExtra("TOURNAMENT_ID",tournamentId);
                    intent.putExtra("TOURNAMENT_PRICE",price);
                    intent.putExtra("TOURNAMENT_TYPE",mType);
                    intent.putExtra("TOURNAMENT_TEAM_ID",teamId);
                    // onActivityResult ignores this request code 888 and switches on the result
                    // code alone.
                    startActivityForResult(intent,888);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 666 from any activity started here is passed on to this activity's
        // caller, and this screen closes. Other codes are ignored.
        switch (resultCode){
            case 666:
                setResult(666);
                finish();
                break;
        }
    }

    @Override
    public void onLoadFail() {
        // The null check covers the field having been cleared by the binder's unbind.
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);

    }
}
