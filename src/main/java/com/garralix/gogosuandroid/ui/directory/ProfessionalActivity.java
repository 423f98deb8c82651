/*
 * Shows a scrolling list of players in one of two modes, chosen by the FROM_DIRECTORY_RANK_PAGE
 * extra. Directory mode asks ProfessionalPresenter for pages of players as the list scrolls, and
 * onLoadUserSuccess appends each page. Rank mode shows week/month/year filters and two radio
 * buttons, each sending getCoachOrderRankData with the current period and type, and
 * afterGetRankData replaces the list. Tapping a voice item stops any clip in progress and starts a
 * new MediaPlayer. A one-second ticker and the completion listener then restore that item's play
 * icon. The player, the ticker subscription and the last tapped views are shared fields, which
 * stopVoice also uses on pause and back.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.DirectoryOption;
import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Directory.TopThreeCoach;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.ScreenUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfessionalActivity extends BaseAbsActivity implements ProfessionalMvpView {

    /**
     * Read from the stored user and passed to every rank request.
     */
    int gameId;
    /**
     * Set to "" by the order button and "coach_index" by the recommend button. It stays null until
     * one of those listeners runs with isChecked true, so the first rank request sends null.
     */
    String type;
    /**
     * Set by updateCurrentTimeFilterSelectedIndex: "" for index 0, "month" for 1 and "year" for 2.
     */
    String period;

    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.rl_player) RecyclerView rlPlayer;
    @Bind(R.id.main_simple_multistate) SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.coach_order_rank_time_filter) ConstraintLayout timeFilterBinder;  // 时间筛选条
    @Bind(R.id.filter_time_week) TextView weekTimeFilterTextView;
    @Bind(R.id.filter_time_month) TextView monthTimeFilterTextView;
    @Bind(R.id.filter_time_year) TextView yearTimeFilterTextView;
    @Bind(R.id.csl_tab_layout) ConstraintLayout topFilterLayout;
    @Bind(R.id.rb_man) RadioButton orderButton;
    @Bind(R.id.rb_girl) RadioButton recommondButton;

    @Bind(R.id.iv_circle)
    ImageView animationIvCircle;

    LinearLayoutManager linearLayoutManager;
    EndlessRecyclerViewScrollListener listener;

    DirectoryOption mDirectoryOption;

    ProfessionalPresenter mPresenter;

    MaterialDialog dialog;
    MultiTypeAdapter multiTypeAdapter;
    Items items;
    ManWithVoiceBinder manWithVoiceBinder;
    TopThreeCoachBinder topThreeCoachBinder;


    /**
     * Set once in initViews. initToolBar also reads it, so it sees rank mode only if initViews has
     * already run.
     */
    boolean isFromRank = false;
    Button button;

    /**
     * Non-null only while a clip is loading or playing. The click handler, the completion listener
     * and stopVoice all treat null as nothing playing.
     */
    MediaPlayer mPlayer;

    /**
     * These two views belong to the most recently tapped item. When playback ends or is stopped,
     * the animation view is hidden and the icon view is shown again.
     */
    SimpleDraweeView preDraweeView;
    ImageView preImageview;
    /**
     * Whole seconds the ticker waits before it hides the animation. A tap with an empty length
     * keeps the previous value.
     */
    int voiceLength;
    /**
     * The ticker from the latest playAudio. It is unsubscribed each time the player is released on
     * purpose.
     */
    Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_professional;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        isFromRank = getIntent().getExtras().getBoolean("FROM_DIRECTORY_RANK_PAGE", false);
        gameId = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        mPresenter = new ProfessionalPresenter();
        mPresenter.attachView(this);
        // An indeterminate progress dialog shown and dismissed by the presenter callbacks and by
        // onError.
        dialog = new MaterialDialog.Builder(this)
                .content("请耐心等待")
                .progress(true, 0)
                .build();

        // Query for directory mode: the stored game id, gender 2, playmates and coaches both
        // enabled, and an empty group. The page is filled in later by the scroll listener.
        mDirectoryOption = new DirectoryOption();
        mDirectoryOption.setGameId(SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id());
        mDirectoryOption.setGender(2);
        mDirectoryOption.setSearchPlaymate(1);
        mDirectoryOption.setSearchCoach(1);

        // TextUtils.equals accepts null, so a missing extra selects the professional flag.
        if (TextUtils.equals(getIntent().getStringExtra("PROFESSINAL_OR_ANCHOR"), "anchor")){
            mDirectoryOption.setIs_anchor(1);
        } else{
            mDirectoryOption.setIs_professional(1);
        }

        mDirectoryOption.setGroup("");


        // A res: URI whose path is the drawable id lets Fresco load the local animated image. A
        // single controller with auto-play is shared by every voice row.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.voicegif))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        manWithVoiceBinder = new ManWithVoiceBinder(controller, isFromRank);
        // Resets the previous item's icon first, then tears down any running clip. The ticker is
        // unsubscribed before release so it cannot touch views afterwards.
        manWithVoiceBinder.setOnVoicePlayClick((path, length, draweeView, imageView) -> {

            if (preImageview != null){
                if (preImageview.getVisibility() == View.GONE){
                    preImageview.setVisibility(View.VISIBLE);
                }
            }

            if (mPlayer != null) {
                subscription.unsubscribe();
                // stop throws IllegalStateException in states that do not allow it, and catching
                // it lets release still run.
                try {
                    mPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mPlayer.release();
                mPlayer = null;
            }

            // Hides the tapped item's play icon while its clip plays.
            imageView.setVisibility(View.GONE);
            try {
                // If setDataSource fails, the half-set-up player is released and cleared so later
                // checks see nothing playing. No new ticker has started at that point.
                playAudio(path);
            } catch (IOException e) {
                e.printStackTrace();
                if (mPlayer != null) {
                    mPlayer.release();
                    mPlayer = null;
                }
            }

            // Remembered so the next tap, the ticker, the completion listener and stopVoice can
            // restore these views.
            preDraweeView = draweeView;
            preImageview = imageView;

            // A non-numeric length makes Integer.valueOf throw NumberFormatException out of this
            // handler.
            if (!TextUtils.isEmpty(length))
                voiceLength = Integer.valueOf(length);
        });
        // RecommendCoachData rows draw through manWithVoiceBinder and the TopThreeCoach header
        // through topThreeCoachBinder.
        multiTypeAdapter.register(RecommendCoachData.class, manWithVoiceBinder);

        topThreeCoachBinder = new TopThreeCoachBinder();
        multiTypeAdapter.register(TopThreeCoach.class, topThreeCoachBinder);

        linearLayoutManager = new LinearLayoutManager(this);

        rlPlayer.setLayoutManager(linearLayoutManager);
        rlPlayer.setAdapter(multiTypeAdapter);

        // Only directory mode pages; rank data arrives whole. The request uses the listener's page
        // plus one, and the result is appended by onLoadUserSuccess.
        listener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!isFromRank) {
                    mDirectoryOption.setPage(page + 1);
                    mPresenter.loadData(mDirectoryOption);
                }
            }
        };

        rlPlayer.addOnScrollListener(listener);

        if (isFromRank) {
            topFilterLayout.setVisibility(View.VISIBLE);
            timeFilterBinder.setVisibility(View.VISIBLE);
            updateTimeFilterWidth();
            // Highlights the week filter and also sends the first rank request, with period "" and
            // type still null.
            updateCurrentTimeFilterSelectedIndex(0);
            weekTimeFilterTextView.setOnClickListener(v -> {
                updateCurrentTimeFilterSelectedIndex(0);
            });
            monthTimeFilterTextView.setOnClickListener(v -> {
                updateCurrentTimeFilterSelectedIndex(1);
            });
            yearTimeFilterTextView.setOnClickListener(v -> {
                updateCurrentTimeFilterSelectedIndex(2);
            });


            orderButton.setText("订单");
            recommondButton.setText("推荐");

            // Checked before its listener is attached, so this does not fire a request.
            orderButton.setChecked(true);
            orderButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // The animation runs on every check change, checked or not, but only a checked
                    // change sends a request. x is the gap from the order button's right edge to
                    // the recommend button's left edge. For example, order at x 0 with width 200
                    // and recommend at x 260 gives 60, so the circle spins once while sliding 0→60
                    // in 200 ms.
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(ProfessionalActivity.this.animationIvCircle, "rotation", 0f, 360.f);
                    float x = recommondButton.getX() -
                            (orderButton.getX() + orderButton.getWidth());
                    ObjectAnimator translation = ObjectAnimator.ofFloat(ProfessionalActivity.this.animationIvCircle, "translationX", 0f, x);
                    animatorSet.playTogether(rotation, translation);
                    animatorSet.setDuration(200);
                    animatorSet.start();
                    if (isChecked) {
                        toolbarTitle.setText("订单排名");
                        type = "";
                        mPresenter.getCoachOrderRankData(gameId, period, type);
                    }
                }
            });

            recommondButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(ProfessionalActivity.this.animationIvCircle, "rotation", 0f, 360.f);
                    float x = recommondButton.getX() -
                            (orderButton.getX() + orderButton.getWidth());
                    // Slides the circle back from the gap offset to 0 while it spins.
                    ObjectAnimator translation = ObjectAnimator.ofFloat(ProfessionalActivity.this.animationIvCircle, "translationX", x,0f);
                    animatorSet.playTogether(rotation, translation);
                    animatorSet.setDuration(200L);
                    animatorSet.start();
                    if (isChecked) {
                        toolbarTitle.setText("推荐排名");
                        type = "coach_index";
                        mPresenter.getCoachOrderRankData(gameId, period, type);
                    }

                }
            });

        } else {
            // Directory mode hides both filter bars and requests the first page right away.
            topFilterLayout.setVisibility(View.GONE);
            timeFilterBinder.setVisibility(View.GONE);
            mPresenter.loadData(mDirectoryOption);
        }


    }

    @Override
    public void initToolBar() {

        if (isFromRank) {
            toolbarTitle.setText("订单排名");
        } else {
            String title = getIntent().getStringExtra("TOOL_BAR_TITLE");
            // Any value other than exactly 职业, including a missing extra, gives the anchor title.
            if (TextUtils.equals(title, "职业"))
                toolbarTitle.setText("职业选手");
            else
                toolbarTitle.setText("主播");
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * The caller must already have released any earlier player, because this overwrites mPlayer
     * and subscription. An IOException from setDataSource leaves before the ticker and completion
     * listener are set.
     */
    public void playAudio(String path) throws IOException {

        mPlayer = new MediaPlayer();

        // Captured before preparing starts, so the elapsed time includes loading time.
        long current = System.currentTimeMillis();

        mPlayer.setDataSource(path);
        // Playback begins only once the asynchronous prepare finishes.
        mPlayer.setOnPreparedListener(mp -> mPlayer.start());

        // Ticks every second to hide the playing animation once the voice length has elapsed
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {

                        long now = System.currentTimeMillis();
                        // Integer division truncates: 5999 ms gives 5. With voiceLength 5, the
                        // animation hides on the first tick where 5000 ms or more have elapsed.
                        // With voiceLength 0, it hides on the first tick.
                        long result = (now - current)/1000;

                        // Only hides the animation and stops ticking. Playback itself continues
                        // until completion or stopVoice.
                        if (result >= voiceLength){
                            preDraweeView.setVisibility(View.GONE);
                            preImageview.setVisibility(View.VISIBLE);
                            unsubscribe();
                        }
                    }
                });

        // This releases the player, stops the ticker and hides the playing animation.
        // After that, stopVoice does nothing because mPlayer is null.
        mPlayer.setOnCompletionListener(mp -> {
            if (mPlayer != null) {

                // Stops the ticker before release so it cannot run against a cleared player.
                subscription.unsubscribe();
                preDraweeView.setVisibility(View.GONE);
                preImageview.setVisibility(View.VISIBLE);
                mPlayer.release();
                mPlayer = null;
            }
        });
        // Returns at once; preparation finishes in the background and then triggers the prepared
        // listener.
        mPlayer.prepareAsync();
    }

    private void updateTimeFilterWidth() {

        // Week and year each get a third of the screen width; for example, 1080 px gives 360 px.
        // Month's width is left unchanged.
        int showW = ScreenUtil.getScreenWidth(this) / 3;

        ViewGroup.LayoutParams params0 = weekTimeFilterTextView.getLayoutParams();
        params0.width = showW;
        weekTimeFilterTextView.setLayoutParams(params0);

        ViewGroup.LayoutParams params1 = yearTimeFilterTextView.getLayoutParams();
        params1.width = showW;
        yearTimeFilterTextView.setLayoutParams(params1);
    }

    /**
     * Highlights the chosen filter and sets period. An index outside 0–2 changes neither but still
     * sends a request, always with the current type.
     */
    private void updateCurrentTimeFilterSelectedIndex(int index) {
        switch (index) {
            case 0:

                weekTimeFilterTextView.setTextColor(getResources().getColor(R.color.secondary_cta_color));
                monthTimeFilterTextView.setTextColor(getResources().getColor(R.color.secondary_text));
                yearTimeFilterTextView.setTextColor(getResources().getColor(R.color.secondary_text));

                period = "";

                break;
            case 1:

                weekTimeFilterTextView.setTextColor(getResources().getColor(R.color.secondary_text));
                monthTimeFilterTextView.setTextColor(getResources().getColor(R.color.secondary_cta_color));
                yearTimeFilterTextView.setTextColor(getResources().getColor(R.color.secondary_text));

                period = "month";

                break;
            case 2:

                weekTimeFilterTextView.setTextColor(getResources().getColor(R.color.secondary_text));
                monthTimeFilterTextView.setTextColor(getResources().getColor(R.color.secondary_text));
                yearTimeFilterTextView.setTextColor(getResources().getColor(R.color.secondary_cta_color));

                period = "year";
                break;
        }
        mPresenter.getCoachOrderRankData(gameId, period, type);
    }

    @Override
    protected void onPause() {
        // Stops playback whenever the screen leaves the foreground.
        super.onPause();
        stopVoice();
    }

    @Override
    public void onBackPressed() {
        // Stops before super. The onPause that follows then finds mPlayer null and does nothing.
        stopVoice();
        super.onBackPressed();
    }

    public void stopVoice() {

        // Does nothing when nothing is playing. preDraweeView and preImageview are set on every
        // tap, so they are present whenever a player exists.
        if (mPlayer != null) {

            subscription.unsubscribe();

            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            mPlayer.release();
            mPlayer = null;

            preDraweeView.setVisibility(View.GONE);
            preImageview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadUserSuccess(DiscoverData directoryUsersData) {
        // Appends to the existing items so pages accumulate. Once an earlier page had rows, an
        // empty later page still leaves state 10001.
        for (DiscoverData.MixBean data : directoryUsersData.getMix()) {
            items.add(new RecommendCoachData(data));
        }

        if (items.size() > 0) {
            simpleMultiStateView.setViewState(10001);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        } else {
            simpleMultiStateView.setViewState(10003);
        }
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
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void afterGetRankData(List<DirectoryRankData> directoryRankData) {

        // Replaces the whole list on each rank result.
        items.clear();
        TopThreeCoach top_three_coach = new TopThreeCoach();

        // Needs at least three entries. The first three fill the header and the rest become rows
        // with the entry's pic copied in; 5 entries give 1 header plus 2 rows. With fewer than
        // three, items stay empty and state 10003 is shown.
        if (directoryRankData.size() > 2) {
            top_three_coach.setTop_coach_1(directoryRankData.get(0).getUserprofile());
            top_three_coach.setTop_coach_2(directoryRankData.get(1).getUserprofile());
            top_three_coach.setTop_coach_3(directoryRankData.get(2).getUserprofile());

            items.add(top_three_coach);

            int index = 0;
            for (DirectoryRankData data : directoryRankData) {
                if (index > 2) {
                    RecommendCoachData recommendCoachData = data.getUserprofile();
                    recommendCoachData.setPic(data.getPic());
                    items.add(recommendCoachData);
                }
                index++;
            }
        }

        if (items.size() > 0) {
            simpleMultiStateView.setViewState(10001);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
        else {
            simpleMultiStateView.setViewState(10003);
        }
    }

    @Override
    public void onLoadFail() {
        // The view field may already be null, for example after unbind clears it.
        if (simpleMultiStateView!=null)
            simpleMultiStateView.setViewState(10004);
        dialog.dismiss();
    }
}
