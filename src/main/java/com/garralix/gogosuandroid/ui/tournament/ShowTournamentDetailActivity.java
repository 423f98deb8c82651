/*
 * Shows one tournament. It fetches the tournament's detail through a presenter, uses the
 * tournament's timestamps and the user's joined state to pick which action controls to show, and
 * fills a three-tab pager with detail fragments. The presenter answers through the after…
 * callbacks, which write shared fields (type, code, ticket_price, hasJoined, hasSaved, myGcoint,
 * mDetail) that the click handlers read later. Joining runs in this order: the participate click,
 * an optional password dialog, a price query, then a confirm or recharge dialog. When the intent
 * carries a team id, a second fetch fills the team list adapter.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentDetail;
import com.garralix.gogosuandroid.model.Tournament.RealPrice;
import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.model.Tournament.TournamentHost;
import com.garralix.gogosuandroid.model.Tournament.TournamentMention;
import com.garralix.gogosuandroid.model.Tournament.TournamnetDetail;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.setting.GCoinDeposit.GCoinDepositActivity;
import com.garralix.gogosuandroid.ui.util.NormalStatementDialog;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class ShowTournamentDetailActivity extends BaseAbsActivity implements ShowTournamentDetailMvpView {
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.st_tournament)
    SlidingTabLayout tabLayout;
    @Bind(R.id.vp_detail)
    ViewPager mDetailViewPager;
    @Bind(R.id.ll_check_password)
    LinearLayout mCheckPassword;
    @Bind(R.id.btn_check_password)
    Button mCheckPassBtn;
    @Bind(R.id.floatActionButton)
    RelativeLayout mGroupChat;
    @Bind(R.id.btn_participate)
    Button mParticipate;
    @Bind(R.id.sdv_tournament_post)
    SimpleDraweeView sdvTournamentPost;
    @Bind(R.id.ll_next)
    LinearLayout mLinearLayout;
    @Bind(R.id.btn_next)
    Button mNext;
    /**
     * Set only when the detail reports a next game, which is also the only case that shows the
     * check-password row; the check-password button sends it on as JSON.
     */
    TournamnetDetail.NextGameBean nextGameBean;

    /**
     * Both ids come from the intent and default to 0 when the extra is absent. A tournamentTeamId
     * of 0 skips the joined-team fetch in afterGetTournamentDetail.
     */
    int tournamentId;
    int tournamentTeamId;

    MaterialDialog dialog;

    Button button;
    ShowTournamentDetailPresenter mPresenter;
    Items items;
    MultiTypeAdapter multiTypeAdapter;

    /**
     * Gate for participating. onResume fills it from preferences, and afterSuccessGetUserGameInfo
     * can overwrite it from the server's answer.
     */
    boolean hasSaved;
    /**
     * Written only by afterCheckState. afterGetTournamentDetail reads whatever value it holds at
     * that moment, which is false until that callback has arrived.
     */
    boolean hasJoined;
    /**
     * Balance from the latest afterGetGMB; afterGetPrice compares the final price against it.
     */
    double myGcoint;
    /**
     * code, type and ticket_price are copied from the latest tournament detail. An empty code
     * makes the personal join skip the password dialog.
     */
    String code;
    String type;
    String ticket_price;
    String inputCode;
    /**
     * Held as a field because the captain id is pushed into this same binder instance once the
     * team detail arrives.
     */
    TeammemberBinder teammemberBinder = new TeammemberBinder();
    MyTournamentDetail mDetail;
    int teamId;
    int captainUserId;
    /**
     * Seconds from now until the start timestamp; negative once the start has passed.
     */
    long terminal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_tournament_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Built once and shared by onShowProgress and onHideProgress, so show and dismiss always
        // act on the same dialog.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        tournamentId = getIntent().getIntExtra("TOURNAMENT_ID", 0);
        tournamentTeamId = getIntent().getIntExtra("TOURNAMENT_TEAM_ID",0);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(TournamnetDetail.GamesBean.class, new RoundInfoBinder());
        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());
        multiTypeAdapter.register(PreviewTeams.class, new PreviewTeamsBinder(tournamentId));
        multiTypeAdapter.register(TournamentMention.class,new TournamentMentionBinder());
        // titles carrying a captain id use the second binder
        multiTypeAdapter.register(JoinVacantTeamTitle.class)
                .to( new IntroductionBinder(),new JoinVacantTeamTitleViewBinder())
                .withLinker((position, title) -> title.getCaptainId() != 0 ? 1 : 0);
        multiTypeAdapter.register(TournamnetDetail.PrizeDetailBean.class, new TournamentPrizeBinder());
        multiTypeAdapter.register(TeamDetail.MembersBean.class, teammemberBinder);
        multiTypeAdapter.register(MyTournamentDetail.TournamentTeamBean.class, new MyTeamBinder());

        mPresenter = new ShowTournamentDetailPresenter();
        mPresenter.attachView(this);
        // The retry button lives inside the error layout, so it can only be found once that state
        // is inflated. Its click reruns the same fetch as the first load.
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            // error state: wire up the retry button
            if (state == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> getData());
            }
        });
        getData();
        // Without saved game info the user is sent to validation first. Otherwise personal
        // tournaments go through the password check and price check, and all other types go to the
        // team screen.
        mParticipate.setOnClickListener(v -> {
            //参与赛事先去点击完善信息:包含绑定dota信息
            if (!hasSaved
                    ) {
                NormalStatementDialog statementDialog = NormalStatementDialog.newInstance("参加赛事需先认证用户信息，是否前往绑定？");
                statementDialog.show(getSupportFragmentManager(), "missiles");
                statementDialog.setOnConfirmClick(() -> {
                    startActivity(new Intent(ShowTournamentDetailActivity.this, ValidateActivity.class));
                    statementDialog.dismiss();
                });
            } else {
                if(TextUtils.equals(type,"personal")){
                    // An empty code means no password is required, so the flow goes straight to
                    // the price check.
                    if (!TextUtils.isEmpty(code)){
                        final ApplyJoinTeamDialog applyJoinTeamDialog = ApplyJoinTeamDialog.newInstance(tournamentId,code);
                        applyJoinTeamDialog.show(getSupportFragmentManager(),"missile");
                        applyJoinTeamDialog.setOnPasswordEdited(new ApplyJoinTeamDialog.onPasswordEdited() {
                            @Override
                            public void onPasswordEdited() {
                                applyJoinTeamDialog.dismiss();
                                jumplogic();
                            }
                        });
                    }else {
                        jumplogic();
                    }

                }else{
                    // Team tournaments hand the id, type and password to the team screen and wait
                    // for its result in onActivityResult.
                    Intent intent = new Intent(ShowTournamentDetailActivity.this,MyTournamentTeamActivity.class);
                    intent.putExtra("TOURNAMENT_ID",tournamentId);
                    intent.putExtra("TOURNAMENT_TYPE",type);
                    intent.putExtra("TOURNAMENT_PASSWORD",code);
                    startActivityForResult(intent,888);
                }

            }
        });
        // mDetail is set only in afterGetMyJoinedTournamentDetail, which is also the only place
        // that shows mLinearLayout. The detail travels as Gson JSON, not as a parcelable.
        mNext.setOnClickListener(v -> {

            Gson gson = new Gson();
            String json = gson.toJson(mDetail);
            Intent intent = new Intent(this, ChooseSideActivity.class);
            intent.putExtra("PASS_JSON_VALUE", json);
            intent.putExtra("TOURNAMENT_TEAM_ID", tournamentTeamId);
            startActivity(intent);
        });
        mCheckPassBtn.setOnClickListener(v -> {
            Intent intent = new Intent(ShowTournamentDetailActivity.this, TournamentPasswordActivity.class);
            Gson gson = new Gson();
            intent.putExtra("TOURNAMENT_PASSWORD", gson.toJson(nextGameBean));
            startActivity(intent);
        });
    }

    /**
     * Only asks for the price. The decision to confirm or to send the user to recharge is made in
     * afterGetPrice when the reply arrives.
     */
    public void jumplogic(){
        mPresenter.getPrice(tournamentId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Game id 1 reads the DOTA flag and 5 the PUBG flag. Any other id leaves hasSaved at its
        // previous value.
        if (SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id() == 1) {
            hasSaved = SharedPreferenceUtil.getHasBindDOTAInfo(this);
        } else if (SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id() == 5) {
            hasSaved =  SharedPreferenceUtil.getHasBindPUBGInfo(this);
        }


        // If the local flag is false, the server is asked whether a game account exists;
        // afterSuccessGetUserGameInfo may then set hasSaved to true.
        if (!hasSaved) {
            mPresenter.getUserGameInfo(SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id(),
                    SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id());
        }
        // The balance is refreshed on every resume, so coming back from the deposit screen updates
        // what afterGetPrice compares against.
        mPresenter.getGMB();

    }

    /**
     * Shared by the first load, the retry button, a successful join and a 666 activity result.
     */
    public void getData() {
        mPresenter.getTournamentDetail(tournamentId, SharedPreferenceUtil.getUserFromSharedPreference(ShowTournamentDetailActivity.this).getGame_id());
    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("赛事详情");
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void afterGetTournamentDetail(TournamnetDetail tournament) {
        type = tournament.getType();
        code = tournament.getTournament_code();
        ticket_price = tournament.getTicket_price();

        // The timestamps are compared in seconds, so the millisecond clock is divided by 1000. For
        // example, a start of 1000 with now at 400 gives terminal = 600.
        long currentTime = System.currentTimeMillis() / 1000;
        terminal = Long.valueOf(tournament.getStart_timestamp()) - currentTime;

//        已经报名
        if (tournament.getThread_id() != 0 && hasJoined) {
            mGroupChat.setVisibility(View.VISIBLE);
            mGroupChat.setOnClickListener(v -> {
                Intent intent = new Intent(ShowTournamentDetailActivity.this,ChattingActivity.class);
                intent.putExtra("CHATTING_HISTORY_THREAD_ID",tournament.getThread_id());
                startActivity(intent);
            });
        }else {
            mGroupChat.setVisibility(View.GONE);
        }
//        有下一场比赛
        if (tournament.getNext_game() != null) {
            mCheckPassword.setVisibility(View.VISIBLE);
            mParticipate.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);
            nextGameBean = tournament.getNext_game();
        } else {
            if (currentTime > tournament.getEnd_timestamp()) {
                mParticipate.setText("已结束");
                mParticipate.setEnabled(false);
                mCheckPassword.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.GONE);
            } else {
                if (hasJoined && currentTime< Long.valueOf(tournament.getStart_timestamp())) {
                    mParticipate.setText("等待开赛");
                    mParticipate.setEnabled(false);
                    mCheckPassword.setVisibility(View.GONE);
                    mLinearLayout.setVisibility(View.GONE);
                } else {
                    if (!hasJoined && currentTime > Long.valueOf(tournament.getDeadline_timestamp())) {
                        mParticipate.setText("报名结束");
                        mParticipate.setEnabled(false);
                        mCheckPassword.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.GONE);
                    } else {
                        // If no branch matches, for example a user who has not joined, before the
                        // deadline, the button keeps its current text and enabled state.
                        if (currentTime > tournament.getStart_timestamp() && currentTime < tournament.getEnd_timestamp()) {
                            mParticipate.setText("比赛进行中");
                            mParticipate.setEnabled(false);
                            mCheckPassword.setVisibility(View.GONE);
                            mLinearLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        simpleMultiStateView.setViewState(10001);
        // Cleared first so that a reload after retry or joining replaces the three pages instead
        // of appending to them.
        fragments.clear();
        fragments.add(TournamentDetailFragment.newInstance(tournamentId, 0, tournament, hasJoined));
        fragments.add(TournamentDetailFragment.newInstance(tournamentId, 1, tournament, hasJoined));
        fragments.add(TournamentDetailFragment.newInstance(tournamentId, 2, tournament, hasJoined));
        mDetailViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page alive while the user switches tabs.
        mDetailViewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(mDetailViewPager);
        tabLayout.setCurrentTab(0);
        sdvTournamentPost.setImageURI(URLUtil.getImageCDNURI(tournament.getImg()));
        // Only runs when the intent carried a team id. Its reply fills the list through
        // afterGetMyJoinedTournamentDetail.
        if (tournamentTeamId != 0) {
            mPresenter.getJoinedTournamentDtail(tournamentTeamId);
        }
    }

    @Override
    public void afterGetMyJoinedTournamentDetail(MyTournamentDetail tournamentDetail) {

        simpleMultiStateView.setViewState(10001);
        // Must happen before the member items are added, so the member rows can tell which member
        // is the captain.
        teammemberBinder.setCaptain_user_id(tournamentDetail.getCaptain_user_id());
        teamId = tournamentDetail.getTournament_team().getId();
        captainUserId = tournamentDetail.getTournament_team().getCaptain_user_id();
        // A joined team swaps the participate button for the next-step row, and the check-password
        // row is hidden.
        mParticipate.setVisibility(View.GONE);
        mLinearLayout.setVisibility(View.VISIBLE);
        mCheckPassword.setVisibility(View.GONE);
        mDetail = tournamentDetail;
        // Registered here, before the TournamentHost item is added, because initViews does not
        // register this type.
        multiTypeAdapter.register(TournamentHost.class,new TournamentHostDetailBinder());
        sdvTournamentPost.setImageURI(URLUtil.getImageCDNURI(tournamentDetail.getTournament_img()));
        items.add(new TournamentHost(tournamentDetail));
        items.add(new HomeFillBlank());
        items.add(new JoinVacantTeamTitle("战队信息"));
        items.add(tournamentDetail.getTournament_team());
        items.add(new HomeFillBlank());
        // This title passes the captain id, so by the linker it renders with
        // JoinVacantTeamTitleViewBinder whenever that id is nonzero.
        items.add(new JoinVacantTeamTitle("show", "战队成员", teamId, tournamentDetail.getTeam_members(), tournamentDetail.getCaptain_user_id()));
        items.addAll(tournamentDetail.getTeam_members());
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterGetGMB(BalanceData data) {
        myGcoint = data.getAvailable();
    }

    @Override
    public void afterGetJoinedTeam() {
        Toast.makeText(this, "加入成功", Toast.LENGTH_SHORT).show();
        // Marks the button as signed up and disables it, then reloads the detail so the visible
        // state matches the server.
        mParticipate.setEnabled(false);
        mParticipate.setText("已报名");
        getData();
    }

    @Override
    public void afterGetPrice(RealPrice realPrice) {
        // The final price is compared with the last fetched balance. For example, a final price of
        // 50 against a balance of 80 opens the confirm dialog; a price of 100 against 80 offers
        // the deposit screen instead.
        if (realPrice.getFinal_price() <= myGcoint) {
            NormalStatementDialog statementDialog = NormalStatementDialog.newInstance("您将花费" + ticket_price + "G币报名赛事，是否确认参加？(钱包中有符合条件的参赛券，优惠券时将自动使用)");
            statementDialog.show(getSupportFragmentManager(), "missiles");
            statementDialog.setOnConfirmClick(() -> {
                mPresenter.joinTouranmentAsPerson(tournamentId, code);
                statementDialog.dismiss();
            });
        } else {
            NormalStatementDialog statementDialog = NormalStatementDialog.newInstance("参赛G币不足是否前往兑换充值界面");
            statementDialog.show(getSupportFragmentManager(), "missile");
            statementDialog.setOnConfirmClick(() -> {
                statementDialog.dismiss();
                Intent intent = new Intent(ShowTournamentDetailActivity.this, GCoinDepositActivity.class);
                // The tournament data travels along so the deposit screen has what it needs for
                // this tournament.
                intent.putExtra("TOURNAMENT_ID", tournamentId);
                intent.putExtra("TOURNAMENT_CODE", code);
                intent.putExtra("TOURNAMENT_PRICE", ticket_price);
                intent.putExtra("TOURNAMENT_TYPE", type);
                startActivityForResult(intent, 8888);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so a 666 result from either the team
        // screen or the deposit screen marks the user as signed up and reloads.
        switch (resultCode){
            case 666:
                mParticipate.setEnabled(false);
                mParticipate.setText("已报名");
                getData();
                break;
        }
    }

    @Override
    public void afterCheckState(boolean data) {
        hasJoined =  data;
    }

    @Override
    public void afterSuccessGetUserGameInfo(UserGame userGame) {
        // Any non-empty game account counts as saved info; a null or empty account resets the flag
        // to false.
        if (!TextUtils.isEmpty(userGame.getGame_account())){
            hasSaved = true;
        }else{
            hasSaved = false;
        }
    }


    /**
     * Page titles are indexed by position, so the pager may hold no more fragments than the three
     * titles.
     */
    List<Fragment> fragments = new ArrayList<>();
    String[] strings = new String[]{"赛程赛况", "参赛选手", "排名奖励"};


    @Override
    public void onShowProgress() {
        // Each show is paired with onHideProgress dismissing the same dialog instance.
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
        // Checked because a load may fail after the views have been unbound. This state is the one
        // the inflate listener in initViews wires to retry.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    /**
     * The adapter reads the activity's fragments and strings directly. Its page count follows
     * fragments, and each position must also have a title in strings.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
