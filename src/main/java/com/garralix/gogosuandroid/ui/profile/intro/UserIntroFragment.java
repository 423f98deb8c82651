/*
 * Shows a coach's profile for one game: photos and an optional intro video in a carousel, name,
 * intro text, review ratings, an overall stats grid and a short hero table. onCreateView binds the
 * views, creates and attaches a UserIntroPresenter, reads userId and gameId from the arguments and
 * wires the click handlers. loadData then asks the presenter for game stats and coach data. The
 * UserIntroMvpView methods below fill the screen when results arrive. Each per-game show method
 * stores its profile, and gameId later selects which stored profile an expand toggle appends rows
 * from or removes rows for.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.GetCustomServiceThread;
import com.garralix.gogosuandroid.model.Coach.GetCoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.Dota2Profile;
import com.garralix.gogosuandroid.model.UserProfile.KingGloryProflie;
import com.garralix.gogosuandroid.model.UserProfile.LolProfile;
import com.garralix.gogosuandroid.model.UserProfile.OverwatchProfile;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.profile.UserProfileActivity;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.garralix.gogosuandroid.util.ScreenUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.synnapps.carouselview.CarouselView;

import java.util.ArrayList;

import me.xdj.view.SimpleMultiStateView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserIntroFragment extends BaseAbsFragment implements UserIntroMvpView {

    @Bind(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Set once in onCreateView and returned to the framework; onDestroy drops the reference.
     */
    View                                   rootView;
    @Bind(R.id.relativeLayout_video)
    RelativeLayout                         mRelativeLayoutVideo;
    @Bind(R.id.videoView)
    VideoView                              mVideoView;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView                   simpleMultiStateView;
    @Bind(R.id.carouselView)
    CarouselView                           carouselView;
    /**
     * images holds what the carousel shows, one entry per page; imageUrls holds only the photo
     * URLs passed to the photo viewer. When a coach video exists, images carries an extra
     * thumbnail at index 0 that imageUrls lacks.
     */
    ArrayList<Uri>                         images     = new ArrayList<>();
    ArrayList<String>                      imageUrls  = new ArrayList<>();
    @Bind(R.id.text_username)
    TextView                               mUsername;
    @Bind(R.id.text_intro)
    TextView                               mIntro;
    /**
     * Sanitized intro text from the coach profile; its length decides whether the expand control
     * stays visible.
     */
    String                                 intro;
    @Bind(R.id.text_average)
    TextView                               mAverage;
    @Bind(R.id.rating_knowledge)
    SimpleRatingBar                        mKnowledge;
    @Bind(R.id.rating_friendliness)
    SimpleRatingBar                        mFriendliness;
    @Bind(R.id.rating_communication)
    SimpleRatingBar                        mCommunication;
    @Bind(R.id.table_game_overall_stats)
    GridLayout                             mTableGameOverallStats;
    @Bind(R.id.layout_game_hero)
    LinearLayout                           mGameHeroLayout;
    @Bind(R.id.image_user_avatar)
    SimpleDraweeView                       mAvatar;
    @Bind(R.id.text_teach_experience)
    TextView                               mTeachExperience;
    @Bind(R.id.layout_stats_section)
    LinearLayout                           mStatsSection;
    /**
     * Created and attached in onCreateView and detached in onDestroy; loadData and the retry
     * button both call it with userId and gameId.
     */
    UserIntroPresenter                     mPresenter;
    @Bind(R.id.stats_toggle)
    TextView                               mStatsToggle;
    @Bind(R.id.heroes_toggle)
    TextView                               mHeroesToggle;
    @Bind(R.id.textView_signature)
    TextView                               mSignature;
    @Bind(R.id.info_toggle)
    TextView                               mInfoToggle;
    @Bind(R.id.hero_divider)
    View                                   hero_divider;
    @Bind(R.id.stats_divider)
    View                                   stats_divider;
    @Bind(R.id.rl_connect_coach)
    RelativeLayout                         mConnect;
    @Bind(R.id.btn_go_to_pay)
    Button                                 mPay;
    @Bind(R.id.tv_desc)
    TextView                               mDesc;
    /**
     * Confirmation dialog shown before playing the video when the stored Wi-Fi state is neither
     * connected nor connecting. Its buttons are wired in afterSuccessGetCoachData, once the video
     * address is known.
     */
    WheelPickerDialog                      dialog;
    /**
     * Each holds the last profile passed to the matching show method and is read back by that
     * game's expand toggle.
     */
    Dota2Profile                           dota2Profile;
    OverwatchProfile                       overwatchProfile;
    LolProfile                             lolProfile;
    KingGloryProflie                       kingGloryProflie;
    /**
     * Read from ScreenUtil in onCreateView before any stat tile is built; each grid tile takes
     * half of it.
     */
    private int                            mScreenWidth;
    String                                 userId;
    String                                 gameId;
    /**
     * Column count of the stats grid and the divisor for tile width, so a 1080-wide screen gives
     * tiles 540 wide.
     */
    static final int                       GAME_STATS_COLS = 2;
    private float starSeparation = 0.5f;
    /**
     * Each flag is true while its section is collapsed, so the next click expands it, and each is
     * flipped after every click. The per-game flags decide whether rows are added or removed,
     * while heroesToggle only drives the hero toggle's label.
     */
    boolean                                dota2StatsToggle          = true;
    boolean                                dota2HeroesToggle         = true;
    boolean                                lolHeroesToggle           = true;
    boolean                                overwatchHeroesToggle     = true;
    boolean                                kingGloryHerosToggle      = true;
    boolean                                heroesToggle              = true;
    boolean                                introToggle               = true;
    /**
     * Hero rows shown before expanding. With the header at index 0, a collapsed table holds
     * children 0 to 3, which is why the collapse paths remove from index NUMOFHEROSTATSSHOW + 1.
     */
    final int                              NUMOFHEROSTATSSHOW        = 3;
    TextView                               cancel, confirm;
    boolean  likeness;
    Button   button;
    /**
     * Wi-Fi state captured once in onCreateView; the video thumbnail click compares against this
     * snapshot, not the current state.
     */
    NetworkInfo.State WIFI;
    ConnectivityManager manager;
    /**
     * Holds the chat-thread request from the last connect tap so onDestroy can unsubscribe it.
     */
    private Subscription mConnectSubscription;


    public UserIntroFragment() {

    }

    /**
     * Packs both ids and the coach name into the fragment arguments, which onCreateView reads back
     * under the same keys.
     */
    public static UserIntroFragment newInstance(String userId,String gameId,String coachName) {
        UserIntroFragment fragment = new UserIntroFragment();
        Bundle args = new Bundle();
        args.putString("userId",userId);
        args.putString("gameId",gameId);
        args.putString("coachName",coachName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_user_intro, container, false);
        // Binding must come before any bound field is used below, because those fields are null
        // until it runs.
        ButterKnife.bind(this, rootView);
        mPresenter = new UserIntroPresenter();
        // The presenter is attached here, before loadData is first called further down.
        mPresenter.attachView(this);
        Bundle bundle = getArguments();
        userId = bundle.getString("userId");
        // A missing gameId falls back to "4". Ids are compared as strings, and only "1" keeps the
        // stats toggle, which matches the only case toggleGameStats handles.
        gameId = bundle.getString("gameId")==null? String.valueOf(4) : bundle.getString("gameId");
        if (!TextUtils.equals(gameId, String.valueOf(1))){
            mStatsToggle.setVisibility(View.GONE);
        }
        // coachName is used only by the stats-section intent below.
        String coachName = bundle.getString("coachName");
        mScreenWidth = ScreenUtil.getScreenWidth(getActivity());
        mTableGameOverallStats.setColumnCount(GAME_STATS_COLS);
        // Tapping the stats section opens UserIntroActicity on tab 2 for the same user, coach name
        // and game id.
        mStatsSection.setOnClickListener(v ->{
            Intent mIntent = new Intent(getActivity(), UserIntroActicity.class);
            mIntent.putExtra("USER_PROFILE_SELECTED_TAB", 2);
            mIntent.putExtra("KEY_DIRECTORY_USER_ID",userId);
            mIntent.putExtra("KEY_DIRECTORY_COACHNAME",coachName);
            mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID",gameId);
            startActivity(mIntent);
        } );
       manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
       WIFI = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        // The video dialog is built once: no title bar, centred, and sized to wrap its content.
        // Its cancel and confirm views are looked up here and wired later.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_play_video, null);
        dialog = new WheelPickerDialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Tapping connect requests the coach's chat thread. The call runs on the IO scheduler and
        // is delivered on the main thread, and onNext opens ChattingActivity with the returned
        // thread id. Failures print the stack trace and toast the message extracted from the
        // error.
        mConnect.setOnClickListener(v -> {
            mConnectSubscription = Network.getGarralixAuthApi().getCoachThread(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<GetCustomServiceThread>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(),   HttpExceptionMessageBodyUtil.getErrorMessage(e),   Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<GetCustomServiceThread> response) {
                            Intent intent = new Intent(getActivity(), ChattingActivity.class);
                            intent.putExtra("CHATTING_HISTORY_THREAD_ID", response.getData().getThread_id());
                            startActivity(intent);
                        }
                    });
        });
        // The retry button exists only once the failure layout is inflated, so its listener is
        // attached in this callback. Retry calls both presenter requests directly and bypasses the
        // loadData guard.
        simpleMultiStateView.setOnInflateListener((viewState, inflatedView) -> {
            // 10004: load-failure state, offer a retry button
            if (viewState == 10004) {
                button = (Button) inflatedView.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.getGameStats(userId,gameId);
                    mPresenter.getCoachData(userId);
                });
            }
        });
        // isPrepared has to be set before loadData, because loadData requests nothing until the
        // views are ready.
        isPrepared = true;
        loadData();
        // Pay switches the host to tab 1; the cast requires the host activity to be a
        // UserProfileActivity.
        mPay.setOnClickListener(v ->{
            ((UserProfileActivity)getActivity()).setCurrentTab(1);
        });
        return rootView;
    }

    /**
     * Requests go out only when isFirst, isPrepared and isVisiable are all set.
     * afterSuccessGetCoachData clears isFirst, so once coach data has arrived, further calls do
     * nothing.
     */
    @Override
    protected void loadData() {
        if (isFirst && isPrepared && isVisiable){
            mPresenter.getGameStats(userId,gameId);
            mPresenter.getCoachData(userId);
        }
    }

    /**
     * Detaches the presenter and cancels a pending chat-thread request so that no result reaches a
     * fragment that is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        mPresenter.detachView();
        if (mConnectSubscription != null) {
            mConnectSubscription.unsubscribe();
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    /**
     * Shows the presenter's error text as a short toast.
     */
    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // Guards against the bound view field being null when the failure arrives.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    /**
     * Shows the hero toggle only when there are more than three ranked heroes. Shows the stats
     * toggle only when rank, normal and overview stats are all present. Then appends six tiles to
     * the grid, plus the hero header and up to three hero rows. These first six tiles are the ones
     * toggleDota2Stats keeps when collapsing.
     */
    @Override
    public void showDota2Stats(Dota2Profile profile) {
        // 10001: content state
        simpleMultiStateView.setViewState(10001);
        if (profile.getHero_rank() != null && profile.getHero_rank().size() > NUMOFHEROSTATSSHOW){
            mHeroesToggle.setVisibility(View.VISIBLE);
        }
        if (profile.getRankGameStats() != null && profile.getNormalGameStats() != null && profile.getOverViewStats() != null){
            mStatsToggle.setVisibility(View.VISIBLE);
        }
        //Fill in game stats
        mTableGameOverallStats.addView(getGameStatsRankItem("天梯分", profile.getMmr()+""));
        mTableGameOverallStats.addView(getGameStatsItem("擅长位置", profile.getPositionName()));
        mTableGameOverallStats.addView(getGameStatsItem("赢得比赛", profile.getMatch_played()+""));
        mTableGameOverallStats.addView(getGameStatsItem("比赛胜率", profile.getWin_rate() + "%"));
        mTableGameOverallStats.addView(getGameStatsItem("游戏区服", profile.getServerName()));
        mTableGameOverallStats.addView(getGameStatsItem("最高连胜", profile.getLongestStrikeStats().getMatches() + "场"));
        dota2Profile = profile;
        //Fill in game hero stats
        mGameHeroLayout.addView(getHeroStatsHeaderItem(getString(R.string.title_hero_name), getString(R.string.title_hero_winrate), getString(R.string.title_hero_match), getString(R.string.title_hero_kda)));
        // The loop stops at the smaller of three and the list size: two heroes give two rows,
        // eight give three, and a null list gives only the header.
        for(int i = 0; profile.getHero_rank() != null && i < NUMOFHEROSTATSSHOW && i < profile.getHero_rank().size(); i++) {
            mGameHeroLayout.addView(getHeroStatsItem(URLUtil.getDota2HeroPrefix(profile.getHero_rank().get(i).getHero()), profile.getHero_rank().get(i).getWinrate(), profile.getHero_rank().get(i).getMatches(), profile.getHero_rank().get(i).getKDA()));
        }
    }

    /**
     * Expanded means no line limit and collapsed means three lines; the label switches between its
     * two texts to match the new state.
     */
    @OnClick(R.id.info_toggle)
    void toggleInfo(){
        if (introToggle){
            mIntro.setMaxLines(Integer.MAX_VALUE);
            mInfoToggle.setText("收起");
        } else{
            mIntro.setMaxLines(3);
            mInfoToggle.setText("点击展开");
        }
        introToggle = !introToggle;
    }

    /**
     * Only gameId "1" has extra overall stats to show; any other id leaves the grid and label
     * unchanged.
     */
    @OnClick(R.id.stats_toggle)
    void toggleGameStats(){
        switch (gameId){
            case "1":
                toggleDota2Stats(dota2Profile);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on gameId to that game's own expand or collapse; ids other than "1" to "4" change
     * no rows. heroesToggle is flipped after the dispatch and is used only to pick the label text.
     */
    @OnClick(R.id.heroes_toggle)
    void toggleHeroStats(){
        switch (gameId){
            case "1":
                toggleDota2HeroStats(dota2Profile);
                break;
            case "2":
                toggleLol2HeroStats(lolProfile);
                break;
            case "3":
                toggleOverwatchHeroStats(overwatchProfile);
                break;
            case "4":
                toggleKingGloryStats(kingGloryProflie);
                break;
        }
        heroesToggle = !heroesToggle ;
        if (heroesToggle){
            mHeroesToggle.setText("点击展开");
        } else {
            mHeroesToggle.setText("收起");
        }

    }

    /**
     * Expanding appends rows from list index 3 to the end; collapsing removes every child after
     * the header and first three rows. Example: header, 3 rows and 5 added rows make 9 children,
     * so removeViews(4, 9 - 3 - 1) removes exactly the 5 added rows.
     */
    private void toggleOverwatchHeroStats(OverwatchProfile overwatchProfile) {
        if (overwatchHeroesToggle) {
            for (int i = NUMOFHEROSTATSSHOW; i < overwatchProfile.getHero_details().size(); i++) {
                mGameHeroLayout.addView(getHeroStatsItem(URLUtil.getOverwatchHeroPrefix(overwatchProfile.getHero_details().get(i).getName()), overwatchProfile.getHero_details().get(i).getWin_rate(), overwatchProfile.getHero_details().get(i).getMatch(), overwatchProfile.getHero_details().get(i).getKDA()));
            }
        } else {
            mGameHeroLayout.removeViews(NUMOFHEROSTATSSHOW + 1, mGameHeroLayout.getChildCount() - NUMOFHEROSTATSSHOW - 1);
        }
        overwatchHeroesToggle = !overwatchHeroesToggle;
    }

    /**
     * Same expand and collapse shape as the Overwatch version. Rows put the placeholder string in
     * the middle column and the match value in the last one, which lines up with the header order
     * built in showLolStats.
     */
    private void toggleLol2HeroStats(LolProfile lolProfile) {
        if (lolHeroesToggle) {
            for (int i = NUMOFHEROSTATSSHOW; i < lolProfile.getMost_played_champions().size(); i++) {
                mGameHeroLayout.addView(getHeroStatsItem(URLUtil.getLolHeroPrefix(lolProfile.getMost_played_champions().get(i).getChampion().getName()), lolProfile.getMost_played_champions().get(i).getWin_rate(), getString(R.string.placeholder), lolProfile.getMost_played_champions().get(i).getMatch()));
            }
        } else {
            mGameHeroLayout.removeViews(NUMOFHEROSTATSSHOW + 1, mGameHeroLayout.getChildCount() - NUMOFHEROSTATSSHOW - 1);
        }
        lolHeroesToggle = !lolHeroesToggle;
    }

    /**
     * Same pattern over hero_rank; each hero value is turned into an image path with the Dota 2
     * prefix helper before loading.
     */
    private void toggleDota2HeroStats(Dota2Profile profile) {
        if (dota2HeroesToggle) {
            for (int i = NUMOFHEROSTATSSHOW; i < profile.getHero_rank().size(); i++) {
                mGameHeroLayout.addView(getHeroStatsItem(URLUtil.getDota2HeroPrefix(profile.getHero_rank().get(i).getHero()), profile.getHero_rank().get(i).getWinrate(), profile.getHero_rank().get(i).getMatches(), profile.getHero_rank().get(i).getKDA()));
            }
        } else {
            mGameHeroLayout.removeViews(NUMOFHEROSTATSSHOW + 1, mGameHeroLayout.getChildCount() - NUMOFHEROSTATSSHOW - 1);
        }
        dota2HeroesToggle = !dota2HeroesToggle;
    }

    /**
     * Expanding appends six tiles, the match count and win rate for each of the rank, normal and
     * overview stats. Collapsing keeps the first six tiles added by showDota2Stats and removes the
     * rest, so 12 children become 6. The label is chosen from the already flipped flag, where true
     * means collapsed again.
     */
    private void toggleDota2Stats(Dota2Profile profile) {
        if (dota2StatsToggle){
            mTableGameOverallStats.addView(getGameStatsItem("天梯比赛", profile.getRankGameStats().getMatches() + "场"));
            mTableGameOverallStats.addView(getGameStatsItem("天梯胜率", profile.getRankGameStats().getWinrate() + "%"));
            mTableGameOverallStats.addView(getGameStatsItem("普通比赛", profile.getNormalGameStats().getMatches() + "场"));
            mTableGameOverallStats.addView(getGameStatsItem("普通胜率", profile.getNormalGameStats().getWinrate() + "%"));
            mTableGameOverallStats.addView(getGameStatsItem("职业比赛", profile.getOverViewStats().getMatches() + "场"));
            mTableGameOverallStats.addView(getGameStatsItem("职业胜率", profile.getOverViewStats().getWinrate() + "%"));
        } else {
            mTableGameOverallStats.removeViews(6, mTableGameOverallStats.getChildCount()-6);
        }
        dota2StatsToggle = !dota2StatsToggle;
        if (dota2StatsToggle){
            mStatsToggle.setText("点击展开");
        } else {
            mStatsToggle.setText("收起");
        }
    }

    /**
     * Hero images are taken from getHero_img as given, without a per-game prefix helper.
     */
    private void toggleKingGloryStats(KingGloryProflie kingGloryProflie) {
        if (kingGloryHerosToggle) {
            for (int i = NUMOFHEROSTATSSHOW; i < kingGloryProflie.getHeros().size(); i++) {
                mGameHeroLayout.addView(getHeroStatsItem(kingGloryProflie.getHeros().get(i).getHero_img(), kingGloryProflie.getHeros().get(i).getWin_rate(), kingGloryProflie.getHeros().get(i).getMatch(), kingGloryProflie.getHeros().get(i).getKda()));
            }
        } else {
            mGameHeroLayout.removeViews(NUMOFHEROSTATSSHOW + 1, mGameHeroLayout.getChildCount() - NUMOFHEROSTATSSHOW - 1);
        }
        kingGloryHerosToggle = !kingGloryHerosToggle;
    }

    /**
     * Inflates one grid tile whose width is mScreenWidth / GAME_STATS_COLS and whose height wraps
     * its content, then fills in the title and value.
     */
    private LinearLayout getGameStatsItem(String title, String value){
        LinearLayout item = (LinearLayout) View.inflate(getActivity(), R.layout.item_profile_game_stats, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mScreenWidth/ GAME_STATS_COLS, LinearLayout.LayoutParams.WRAP_CONTENT);
        item.setLayoutParams(lp);
        TextView textTitle = (TextView) item.findViewById(R.id.text_title);
        textTitle.setText(title);
        TextView textData = (TextView) item.findViewById(R.id.text_value);
        textData.setText(value);
        return item;
    }

    /**
     * Builds its tile the same way as getGameStatsItem; each show method uses it for the first,
     * rank tile.
     */
    private LinearLayout getGameStatsRankItem(String title, String value){
        LinearLayout item = (LinearLayout) View.inflate(getActivity(), R.layout.item_profile_game_stats, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mScreenWidth/ GAME_STATS_COLS, LinearLayout.LayoutParams.WRAP_CONTENT);
        item.setLayoutParams(lp);
        TextView textTitle = (TextView) item.findViewById(R.id.text_title);
        textTitle.setText(title);
        TextView textData = (TextView) item.findViewById(R.id.text_value);
        textData.setText(value);
        return item;
    }

    /**
     * An empty heroUrl leaves the hero image as inflated; otherwise the image is loaded from the
     * URI that URLUtil.getImageCDNURI builds. heroUrl must not be null, since length() is called
     * on it.
     */
    private LinearLayout getHeroStatsItem(String heroUrl, String winrate, String match, String KDA){
        LinearLayout item = (LinearLayout) View.inflate(getActivity(), R.layout.item_profile_hero_stats, null);
        if (heroUrl.length() > 0){
            SimpleDraweeView pic = (SimpleDraweeView) item.findViewById(R.id.image_hero);
            pic.setImageURI(URLUtil.getImageCDNURI(heroUrl));
        }
        TextView textWinrate = (TextView) item.findViewById(R.id.text_winrate);
        textWinrate.setText(winrate);
        TextView textMatch = (TextView) item.findViewById(R.id.text_match);
        textMatch.setText(match);
        TextView textKda = (TextView) item.findViewById(R.id.text_kda);
        textKda.setText(KDA);
        return item;
    }
    /**
     * Builds the column header row from its own layout, with a text title in place of the hero
     * image.
     */
    private LinearLayout getHeroStatsHeaderItem(String heroTitle, String winrate, String match, String KDA){
        LinearLayout item = (LinearLayout) View.inflate(getActivity(), R.layout.item_profile_hero_stats_title, null);
        TextView textHero = (TextView) item.findViewById(R.id.title_hero);
        textHero.setText(heroTitle);
        TextView textWinrate = (TextView) item.findViewById(R.id.text_winrate);
        textWinrate.setText(winrate);
        TextView textMatch = (TextView) item.findViewById(R.id.text_match);
        textMatch.setText(match);
        TextView textKda = (TextView) item.findViewById(R.id.text_kda);
        textKda.setText(KDA);
        return item;
    }

    /**
     * The hero toggle and its divider are hidden when the champion list is null or has three or
     * fewer entries, and the toggle is shown when it has more. Five tiles go into the grid, with
     * position names preformatted by getAllPositionNames. The header passes the KDA title in the
     * match slot and the match title in the KDA slot, so its columns line up with the rows built
     * below.
     */
    @Override
    public void showLolStats(LolProfile profile) {
        simpleMultiStateView.setViewState(10001);
        if (profile.getMost_played_champions() == null || profile.getMost_played_champions().size() <= NUMOFHEROSTATSSHOW){
            mHeroesToggle.setVisibility(View.GONE);
            hero_divider.setVisibility(View.GONE);
        }
        if (profile.getMost_played_champions() != null && profile.getMost_played_champions().size() > NUMOFHEROSTATSSHOW){
            mHeroesToggle.setVisibility(View.VISIBLE);
        }
        mTableGameOverallStats.addView(getGameStatsRankItem(getString(R.string.title_lol_rank), String.valueOf(profile.getRank().getCn_name())));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_lol_point), String.valueOf(profile.getPoint())));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_lol_matches), String.valueOf(profile.getMatch())));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_lol_winrate), String.valueOf(profile.getWin_rate())+"%"));
        mTableGameOverallStats.addView(getGameStatsItem("擅长位置", profile.getAllPositionNames()));
        lolProfile = profile;
        //fill in game hero stats
        mGameHeroLayout.addView(getHeroStatsHeaderItem(getString(R.string.title_hero_name), getString(R.string.title_hero_winrate), getString(R.string.title_hero_kda), getString(R.string.title_hero_match)));
        for(int i = 0; profile.getMost_played_champions() != null && i < NUMOFHEROSTATSSHOW && i < profile.getMost_played_champions().size(); i++) {
            mGameHeroLayout.addView(getHeroStatsItem(URLUtil.getLolHeroPrefix(profile.getMost_played_champions().get(i).getChampion().getName()), profile.getMost_played_champions().get(i).getWin_rate(), getString(R.string.placeholder), profile.getMost_played_champions().get(i).getMatch()));
        }
    }

    /**
     * Follows the same pattern with six tiles: rank, win rate, matches, and per-match kills,
     * damage and healing. Hero names are mapped to image paths with the Overwatch prefix helper.
     */
    @Override
    public void showOverwatchStats(OverwatchProfile profile) {
        simpleMultiStateView.setViewState(10001);
        if (profile.getHero_details() == null || profile.getHero_details().size() <= NUMOFHEROSTATSSHOW){
            mHeroesToggle.setVisibility(View.GONE);
            hero_divider.setVisibility(View.GONE);
        }
        if (profile.getHero_details() != null && profile.getHero_details().size() > NUMOFHEROSTATSSHOW){
            mHeroesToggle.setVisibility(View.VISIBLE);
        }
        mTableGameOverallStats.addView(getGameStatsRankItem(getString(R.string.title_overwatch_rank), String.valueOf(profile.getRank())));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_overwatch_winrate), String.valueOf(profile.getWinrate()+"%")));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_overwatch_matches), String.valueOf(profile.getMatch())));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_overwatch_kills), String.valueOf(profile.getKill_per_match())));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_overwatch_damage), String.valueOf(profile.getDamage_per_match())));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_overwatch_heal), String.valueOf(profile.getHeal_per_match())));
        overwatchProfile = profile;
        //fill in game hero stats
        mGameHeroLayout.addView(getHeroStatsHeaderItem(getString(R.string.title_hero_name), getString(R.string.title_hero_winrate), getString(R.string.title_hero_match), getString(R.string.title_hero_kda)));
        for(int i = 0; profile.getHero_details() != null && i < NUMOFHEROSTATSSHOW && i < profile.getHero_details().size(); i++) {
            mGameHeroLayout.addView(getHeroStatsItem(URLUtil.getOverwatchHeroPrefix(profile.getHero_details().get(i).getName()), profile.getHero_details().get(i).getWin_rate(), profile.getHero_details().get(i).getMatch(), profile.getHero_details().get(i).getKDA()));
        }
    }

    /**
     * Follows the same pattern with five tiles. Positions and servers are each joined into a
     * single text value.
     */
    @Override
    public void showKingGloryStats(KingGloryProflie profile) {
        simpleMultiStateView.setViewState(10001);
        if (profile.getHeros() == null || profile.getHeros().size() <= NUMOFHEROSTATSSHOW){
            mHeroesToggle.setVisibility(View.GONE);
            hero_divider.setVisibility(View.GONE);
        }
        if (profile.getHeros() != null && profile.getHeros().size() > NUMOFHEROSTATSSHOW){
            mHeroesToggle.setVisibility(View.VISIBLE);
        }
        mTableGameOverallStats.addView(getGameStatsRankItem(getString(R.string.title_kingglory_rank), String.valueOf(profile.getRank().getName())));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_kingglory_winrate), String.valueOf(profile.getWin_rate()+"%")));
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_kingglory_matches), String.valueOf(profile.getMatch())));
        // Each name is followed by a space and the result is trimmed, so two positions A and B
        // give "A B " and then "A B"; an empty list gives an empty string.
        String position = "";
        for (KingGloryProflie.PositionsBean positionsBean : profile.getPositions()){
            position += positionsBean.getName() + " ";
        }
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_kingglory_position), position.trim()));
        String servers = "";
        for (KingGloryProflie.ServersBean serversBean : profile.getServers()){
            servers += serversBean.getName() + " ";
        }
        mTableGameOverallStats.addView(getGameStatsItem(getString(R.string.title_kingglory_server), servers.trim()));
        kingGloryProflie = profile;
        //fill in game hero stats
        mGameHeroLayout.addView(getHeroStatsHeaderItem(getString(R.string.title_hero_name), getString(R.string.title_hero_winrate), getString(R.string.title_hero_match), getString(R.string.title_hero_kda)));
        for(int i = 0; profile.getHeros() != null && i < NUMOFHEROSTATSSHOW && i < profile.getHeros().size(); i++) {
            mGameHeroLayout.addView(getHeroStatsItem(profile.getHeros().get(i).getHero_img(), profile.getHeros().get(i).getWin_rate(), profile.getHeros().get(i).getMatch(), profile.getHeros().get(i).getKda()));
        }
    }

    @Override
    public void afterSuccessLikeCoach(String data) {
    }

    /**
     * Shows and starts the video in place of the carousel, with a MediaController for playback
     * controls. When playback completes it hides the video and brings the carousel back.
     */
    public void playVideo(String address){
        mVideoView.setVisibility(View.VISIBLE);
        MediaController mediaController = new MediaController(getContext());
        mVideoView.setMediaController(mediaController);
        mVideoView.setVideoURI(Uri.parse(address));
        mVideoView.start();
        mVideoView.requestFocus();
        carouselView.setVisibility(View.GONE);
        mRelativeLayoutVideo.setBackgroundColor(getActivity().getResources().getColor(R.color.black));
        mVideoView.setOnCompletionListener(mediaPlayer -> {
            mVideoView.setVisibility(View.GONE);
            carouselView.setVisibility(View.VISIBLE);
        });
    }

        /**
         * Fills the profile part of the page, clears isFirst so loadData stops requesting, and
         * switches to the content state. When a coach video exists, the profile picture becomes
         * the first carousel page as its thumbnail. Album pictures follow, and the profile picture
         * is added again at the end of both lists.
         */
        @Override
    public void afterSuccessGetCoachData(GetCoachData data) {
        // A gender value of 1 selects the first description text; any other value selects the
        // second.
        if (data.getProfile().getGender()==Integer.valueOf("1").intValue()){
               mDesc.setText("高手");
            }else{
               mDesc.setText("女神");
         }
        isFirst = false;
        simpleMultiStateView.setViewState(10001);
        // images and imageUrls are rebuilt on each call.
        images.clear();
        imageUrls.clear();
        // With a video, images gets one entry at the front that imageUrls does not, which is why
        // the carousel subtracts one from the page index when opening the viewer.
        if (data.getCoach_video().getCoach_vod() != null){
            images.add(Uri.parse(data.getProfile().getProfile_pic()));
        }
        for (GetCoachData.UserAlbumBean albumBean : data.getUser_album()){
            images.add(Uri.parse(albumBean.getAlbum_pic()));
            imageUrls.add(albumBean.getAlbum_pic());
        }

        // The dialog listeners are reassigned on each call, so confirm plays the video address
        // from the latest data.
        cancel.setOnClickListener(v -> dialog.dismiss());

        confirm.setOnClickListener(v ->{
            dialog.dismiss();
            playVideo(data.getCoach_video().getVideo_address());
        });

        images.add(Uri.parse(data.getProfile().getProfile_pic()));
        imageUrls.add(data.getProfile().getProfile_pic());
        mUsername.setText(data.getProfile().getName());
        intro = data.getProfile().getSanitizedIntro();
        mIntro.setText(intro);
        // Intros shorter than 80 characters hide the expand control; intros of 80 or more keep it.
        if (intro.length() < 80){
            mInfoToggle.setVisibility(View.GONE);
        }
        mAvatar.setImageURI(Uri.parse(data.getProfile().getProfile_pic()));
        mSignature.setText(data.getProfile().getSignature());

        // Builds one page per position. Example with a video and two album photos: images is
        // [profile, a1, a2, profile] and imageUrls is [a1, a2, profile]. Page 0 shows the
        // thumbnail with a play handler, and page 2 opens the viewer at index 1, which is a2.
        // Without a video, pages map to imageUrls one to one.
        carouselView.setViewListener(position -> {
            View customView = getActivity().getLayoutInflater().inflate(R.layout.item_profile_user_album, null);
            Intent mIntent = new Intent(getContext(), MultiplePhotoViewActivity.class);
            mIntent.putStringArrayListExtra("MULTIPLE_PHOTO_URI", imageUrls);
            if (data.getCoach_video().getCoach_vod() != null){
                if (position == 0){
                    SimpleDraweeView video = (SimpleDraweeView) customView.findViewById(R.id.album_video);
                    video.setImageURI(images.get(position));
                    video.setVisibility(View.VISIBLE);
                    video.setOnClickListener(v -> {
                        // Plays at once when the stored Wi-Fi state is connected or connecting;
                        // otherwise it asks through the dialog first.
                        if (WIFI==NetworkInfo.State.CONNECTED||WIFI==NetworkInfo.State.CONNECTING) {
                            playVideo(data.getCoach_video().getVideo_address());
                        }else {
                            dialog.show();
                        }
                    });
                } else {
                    mIntent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", position-1);
                }
            } else {
                mIntent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", position);
            }
            SimpleDraweeView pic = (SimpleDraweeView) customView.findViewById(R.id.album_image);
            pic.setImageURI(images.get(position));
            customView.setOnClickListener(v -> startActivity(mIntent));
            return customView;
        });
        // One page per entry in images, the video thumbnail page included.
        carouselView.setPageCount(images.size());
        carouselView.setIndicatorGravity(Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL);

        // The avatar opens the viewer at the last index, which is the profile picture appended to
        // imageUrls above.
        mAvatar.setOnClickListener(v ->{
            Intent mIntent = new Intent(getContext(), MultiplePhotoViewActivity.class);
            mIntent.putStringArrayListExtra("MULTIPLE_PHOTO_URI", imageUrls);
            mIntent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", imageUrls.size()-1);
            startActivity(mIntent);
        });

        // Teaching time is shown with a unit suffix appended to the number.
        mTeachExperience.setText(String.valueOf(data.getProfile().getTeaching_time()+"小时"));
        // Ratings are filled only when an overall review exists; otherwise the views keep their
        // layout defaults. The average is formatted with one decimal in the default locale, so
        // 4.26 shows as "4.3".
        if (data.getReview_overall() != null){
            String average = String.format("%.1f", data.getReview_overall().getAverage());
            mAverage.setText(average);
            mKnowledge.setRating((float)data.getReview_overall().getKnowledge());
            mKnowledge.setStarsSeparation(starSeparation);
            mFriendliness.setRating((float)data.getReview_overall().getFriendliness());
            mFriendliness.setStarsSeparation(starSeparation);
            mCommunication.setRating((float)data.getReview_overall().getCommunication());
            mCommunication.setStarsSeparation(starSeparation);
        }
    }
}
