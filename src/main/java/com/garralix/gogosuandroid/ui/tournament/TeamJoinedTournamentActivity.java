/*
 * Shows one team match of a tournament and lets the signed-in user mark themselves ready.
 * initViews builds the side/pick-order chooser dialog, the progress dialog, a 5-column member grid
 * and an RxBus listener, then asks the presenter for the match by the id passed in the intent. The
 * presenter answers through afterGetInfo, which stores the match in mInfo and fills items.
 * afterGetFinishedGameInfo then reads mInfo, so it must come after afterGetInfo. items and
 * sparseArray are shared, with sparseArray mapping user ids to grid positions so that bus events
 * can mark a member as ready.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.RefershUserStateEvent;
import com.garralix.gogosuandroid.model.Tournament.AgainstInfo;
import com.garralix.gogosuandroid.model.Tournament.FinishedGameInfo;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;
import com.garralix.gogosuandroid.model.Tournament.PreparedInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;

public class TeamJoinedTournamentActivity extends BaseAbsActivity implements TeamJoinedTournamentMvpView{
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.sdv_tournament_bg)
    SimpleDraweeView sdvTournamentBg;

    @Bind(R.id.against_info)
    LinearLayout againstInfo;

    @Bind(R.id.sdv_team1)
    SimpleDraweeView sdvTeam1;

    @Bind(R.id.tv_team1)
    TextView tvTeam1;

    @Bind(R.id.sdv_team2)
    SimpleDraweeView sdvTeam2;

    @Bind(R.id.tv_team2)
    TextView tvTeam2;

    @Bind(R.id.tv_start_time)
    TextView tvStartTime;

    @Bind(R.id.tv_against_table)
    TextView tvAgainstTable;

    @Bind(R.id.rv_team_game)
    RecyclerView rvTeamGame;

    @Bind(R.id.btn_join_game)
    Button btnJoinGame;

    @Bind(R.id.ll_groupchat)
    LinearLayout llGroupchat;

    @Bind(R.id.scv_detail)
    NestedScrollView mDetail;

    //user id -> position of the member in items
    SparseArray<Integer> sparseArray = new SparseArray<>();

    /**
     * Backing list of the grid, only ever appended to. Because of that, the positions stored in
     * sparseArray stay valid.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    GridLayoutManager gridLayoutManager;
    MaterialDialog dialog;
    TeamJoinedTournamentPresenter mPresenter;
    Subscription mSubscription;
    /**
     * Set in afterGetInfo; afterGetFinishedGameInfo and the confirm listener dereference it, so
     * they depend on that call having happened.
     */
    AgainstInfo mInfo;

    int userId;

    //acquire teamId
    int currentTeamId;
    /**
     * Team ids of match_info entries 0 (left) and 1 (right). They are sent with the ready request.
     */
    int leftTeamId;
    int rightTeamId;


    /**
     * Read from the "PASS_JSON_VALUE" extra; it falls back to 0 when the extra is absent.
     */
    int matchId;

    @Bind(R.id.tv_round)
    TextView mRound;

    @Bind(R.id.tv_round_info)
    TextView mRoundBottom;

    @Bind(R.id.tv_winner_choose)
    TextView mWinnderResult;

    @Bind(R.id.tv_loser_choose)
    TextView mLoserResult;

    //side / pick order chooser dialog
    WheelPickerDialog mDialog;
    WheelPicker normalPicker;
    TextView confirm;
    TextView mLoserState;
    TextView mLoserChooseKind;
    TextView mLoserChooseResult;
    TextView mWinnerChooseKind;
    TextView mWinnerChooseResult;

    /**
     * Computed in afterGetFinishedGameInfo. isLoserChooseSide decides whether the picker is filled
     * with mSide or mBp.
     */
    boolean isWinnerSideLeft;
    boolean isLoserChooseSide;

    /**
     * The two option lists for normalPicker, filled once in initViews.
     */
    List<String> mSide = new ArrayList<>();
    List<String> mBp = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_joined_tournament;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        userId = SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id();
        // The chooser layout is inflated by hand and given to the dialog, so its views are found
        // through layout rather than through the activity's bindings.
        View layout = LayoutInflater.from(this).inflate(R.layout.item_dialog_choose_side, null);
        mDialog = new WheelPickerDialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(layout);
        normalPicker = (WheelPicker) layout.findViewById(R.id.normal_picker);
        confirm = (TextView) layout.findViewById(R.id.picker_confirm);
        mLoserState = (TextView) layout.findViewById(R.id.tv_lose_state);
        mLoserChooseKind = (TextView) layout.findViewById(R.id.tv_lose_kind);
        mLoserChooseResult = (TextView) layout.findViewById(R.id.tv_lose_result);
        mWinnerChooseKind = (TextView) layout.findViewById(R.id.tv_win_kind);
        mWinnerChooseResult = (TextView) layout.findViewById(R.id.tv_win_result);

        //show the dialog at the bottom with full width
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Touching outside does not close the chooser.
        mDialog.setCanceledOnTouchOutside(false);

        mSide.add("天辉");
        mSide.add("夜魇");
        mBp.add("先手");
        mBp.add("后手");

        // RefershUserStateEvent carries a user id. When that user has a grid cell, the member's
        // status becomes "ready" and only that cell is redrawn. Users not in sparseArray,
        // including members skipped for position_id "0", give null and are ignored.
        mSubscription = RxBus.getDefault().toObservable().subscribe(o -> {
            if (o instanceof RefershUserStateEvent) {
                Integer position = sparseArray.get(((RefershUserStateEvent) o).getMessage().getUser_id());
                if (position != null) {
                    ((AgainstInfo.MatchInfo.MembersBean) items.get(position)).setStatus("ready");
                    multiTypeAdapter.notifyItemChanged(position);
                }
            }
        });
        confirm.setOnClickListener(v -> mInfo.getSetting());
        mWinnderResult.setVisibility(View.VISIBLE);
        mLoserResult.setVisibility(View.VISIBLE);
        // progress(true, 0) makes it an indeterminate spinner; onShowProgress and onHideProgress
        // show and hide it.
        dialog = new MaterialDialog.Builder(this).content(R.string.please_wait).progress(true, 0).build();

        items = new Items();
        matchId = this.getIntent().getIntExtra("PASS_JSON_VALUE",0);
        mPresenter  = new TeamJoinedTournamentPresenter();
        mPresenter.attachView(this);

        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(HomeFillBlank.class,new HomeFillBlankProvider());
        multiTypeAdapter.register(JoinVacantTeamTitle.class,new TeamStateBinder());
        // The binder receives the user id. Its onUserPrepared callback disables the ready button.
        MemberInfoBinder memberInfoBinder =  new MemberInfoBinder(userId);
        multiTypeAdapter.register(AgainstInfo.MatchInfo.MembersBean.class,memberInfoBinder);
        memberInfoBinder.setOnUserPrepared(() -> btnJoinGame.setEnabled(false));
        // Five columns. The lookup below gives a member cell one span and every other item the
        // full row of 5, so five members fill one row under their team title.
        gridLayoutManager = new GridLayoutManager(this, 5);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(items.get(position) instanceof AgainstInfo.MatchInfo.MembersBean){
                    return 1;
                }
                return 5;
            }
        });
        // Auto-measure combined with turning off nested scrolling lets the grid grow to its full
        // height inside the NestedScrollView instead of scrolling on its own.
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvTeamGame.setLayoutManager(gridLayoutManager);
        rvTeamGame.setAdapter(multiTypeAdapter);
        rvTeamGame.setNestedScrollingEnabled(false);
        rvTeamGame.setHasFixedSize(true);
        btnJoinGame.setText("准备");
        // Starts the load whose result arrives in afterGetInfo.
        mPresenter.getAgainstInfo(matchId);

        // throttleFirst passes the first click and drops any further clicks within the next 1000
        // ms, so rapid taps send one ready request.
        RxView.clicks(btnJoinGame)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mPresenter.postUserReadyState(userId,currentTeamId,matchId,leftTeamId,rightTeamId);
                    }
                });

    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("战队赛事");
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // The back arrow finishes the activity.
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    @Override
    public void afterGetInfo(AgainstInfo againstInfo) {

        mInfo = againstInfo;

        // Builds the grid layout in order: spacer, left team title, left members, right team
        // title, right members. For example, with 5 members on each side, positions run 0 spacer,
        // 1 title, 2–6 members, 7 title, 8–12 members. The adapter is not notified here;
        // afterGetFinishedGameInfo refreshes it.
        items.add(new HomeFillBlank());
        items.add(new JoinVacantTeamTitle("准备中", againstInfo.getMatch_info().get(0).getName()));

        //当位置不为0的时候
        for (AgainstInfo.MatchInfo.MembersBean membersBean : againstInfo.getMatch_info().get(0).getMembers()) {
            if (!TextUtils.equals(membersBean.getPosition_id(), "0")) {
                items.add(membersBean);
                // Records the position the member was just added at, which is size − 1.
                sparseArray.put(membersBean.getUser_id(), items.size() - 1);
            }
        }

        items.add(new JoinVacantTeamTitle("完成", againstInfo.getMatch_info().get(1).getName()));

        for (AgainstInfo.MatchInfo.MembersBean membersBean : againstInfo.getMatch_info().get(1).getMembers()) {
            if (!TextUtils.equals(membersBean.getPosition_id(), "0")) {
                items.add(membersBean);
                sparseArray.put(membersBean.getUser_id(), items.size() - 1);
            }
        }

        // The three ids are stored only after the lists are built. A ready click that comes before
        // this sends 0 for each of them.
        currentTeamId = againstInfo.getCurrent_team_id();
        leftTeamId = againstInfo.getMatch_info().get(0).getTeam_id();
        rightTeamId = againstInfo.getMatch_info().get(1).getTeam_id();

    }

    @Override
    public void afterGetFinishedGameInfo(FinishedGameInfo finishedGameInfo) {
        // Header fields come from mInfo, not from finishedGameInfo. start_timestamp is parsed with
        // Long.valueOf and fails if it is not numeric.
        sdvTeam1.setImageURI(URLUtil.getImageCDNURI(mInfo.getMatch_info().get(0).getImg()));
        tvStartTime.setText(DateTimeUtil.convertUnixTimeStampToChineseTime(Long.valueOf(mInfo.getStart_timestamp())));
        sdvTeam2.setImageURI(URLUtil.getImageCDNURI(mInfo.getMatch_info().get(1).getImg()));
        tvTeam1.setText(mInfo.getMatch_info().get(0).getName());
        tvTeam2.setText(mInfo.getMatch_info().get(1).getName());
        sdvTournamentBg.setImageURI(URLUtil.getImageCDNURI(mInfo.getTournament_img()));
        mRound.setText(mInfo.getDisplay_name() + " " + mInfo.getGroup_name());
        mRoundBottom.setText(mInfo.getDisplay_name() + " " + mInfo.getGroup_name());

        // Adds a spacer and a game title after the member cells, then refreshes the whole grid.
        items.add(new HomeFillBlank());
        items.add(new JoinVacantTeamTitle(finishedGameInfo.getGame_info().getDisplay_name()));
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

        //winner's choice is shown on the side of the winning team
        if (mInfo.getMatch_info().get(0).getTeam_id() == mInfo.getSetting().getWin().getTeam_id()) {
            // In this method mWinnderResult holds the left team's text and mLoserResult the right
            // team's. isWinnerSideLeft therefore picks the view, whichever team won.
            isWinnerSideLeft = true;
            mWinnderResult.setText(mInfo.getSetting().getWin().getChoice_category_name() + " "
                    + mInfo.getSetting().getWin().getChoice_value_name());
        } else {
            isWinnerSideLeft = false;
            mLoserResult.setText(mInfo.getSetting().getWin().getChoice_category_name() + " "
                    + mInfo.getSetting().getWin().getChoice_value_name());
        }
        mWinnerChooseKind.setText(mInfo.getSetting().getWin().getChoice_category_name());
        mWinnerChooseResult.setText(mInfo.getSetting().getWin().getChoice_value_name());

        //the loser chooses whatever the winner did not
        if (TextUtils.equals(mInfo.getSetting().getWin().getChoice_category_name(), "选边")) {
            // When the winner took the "选边" category, the loser gets the other category and the
            // picker later shows mBp. Example: the winner is left and picked "选边", so mLoserResult
            // on the right reads "扳选 待选".
            isLoserChooseSide = false;
            mLoserChooseKind.setText("扳选");
            if (isWinnerSideLeft) {
                mLoserResult.setText("扳选 待选");
            } else {
                mWinnderResult.setText("选边 待选");
            }
        } else {
            isLoserChooseSide = true;
            mLoserChooseKind.setText("选边");
            if (isWinnerSideLeft) {
                mLoserResult.setText("选边 待选");
            } else {
                mWinnderResult.setText("扳选 待选");
            }
        }

        // The chooser opens only for the losing team, and only while its choice value is still
        // null. Otherwise, once the loser has chosen, the loser's stored choice replaces the
        // pending label on the loser's side.
        if (mInfo.getSetting().getLose().getTeam_id() == mInfo.getCurrent_team_id()
                && mInfo.getSetting().getLose().getChoice_value_name() == null) {
            if (isLoserChooseSide) {
                normalPicker.setData(mSide);
            } else {
                normalPicker.setData(mBp);
            }
            // Shown only to the losing team while its choice is still missing. confirm's listener
            // is the only action wired to the dialog.
            mDialog.show();
        } else if (mInfo.getSetting().getLose().getChoice_value_name() == null) {
            // The loser has not chosen yet, so the pending label stays.
        } else if (isWinnerSideLeft) {
            mLoserResult.setText(mInfo.getSetting().getLose().getChoice_category_name() + " "
                    + mInfo.getSetting().getLose().getChoice_value_name());
        } else {
            mWinnderResult.setText(mInfo.getSetting().getLose().getChoice_category_name() + " "
                    + mInfo.getSetting().getLose().getChoice_value_name());
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed before the activity's window goes away.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Unsubscribing stops bus events from changing items and the adapter after destruction.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void afterPostUserReadyState(PreparedInfo preparedInfo) {
        // Disabled after a successful post, like the binder's onUserPrepared path, so the ready
        // request is not sent again.
        btnJoinGame.setEnabled(false);
        Toast.makeText(TeamJoinedTournamentActivity.this,"准备成功",Toast.LENGTH_SHORT).show();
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
    public void onLoadFail() {

    }

    @Override
    public void onError(String errorMsg) {
        // Shows whatever message the presenter passes, as a short toast.
        Toast.makeText(TeamJoinedTournamentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
