/*
 * Runs the soulmate matching screen. The user picks a gender filter and starts a match through the
 * presenter, and the screen then switches to a waiting state that fills a square RecyclerView with
 * random coach thumbnails. Views arrive through ButterKnife bindings, and the presenter reports
 * back through the SoulmateMatchMvpView callbacks afterCheckSoulmateQuestions and
 * afterCreateSoulmateMatch. An RxBus subscription opened in initViews drives the rest: an order
 * event whose id equals the stored matchId opens the voice-connect wait screen and resets matchId
 * to 0, and a match event seen while matchId is 0 restores the start controls and rechecks the
 * remaining count.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchOrderIdInfo;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateMatchResult;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestionResult;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.main.VoiceConnectMatchWaitActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoulmateMatchActivity extends BaseAbsActivity implements SoulmateMatchMvpView {
    @Bind(R.id.coach_thumbnails)
    RecyclerView mRecyclerView;
    @Bind(R.id.filter_male)
    protected LinearLayout mFilterMale;
    @Bind(R.id.filter_female)
    protected LinearLayout mFilterFemale;
    @Bind(R.id.remain_area)
    protected LinearLayout mRemainArea;
    @Bind(R.id.filter_area)
    protected LinearLayout mFilterArea;
    @Bind(R.id.filter_all)
    protected LinearLayout mFilterAll;
    @Bind(R.id.start_botton)
    protected ImageView mStartBotton;
    @Bind(R.id.startText)
    protected TextView mStartText;
    @Bind(R.id.remain_text)
    protected TextView mRemainText;
    @Bind(R.id.rotating)
    protected ImageView mRotating;
    @Bind(R.id.wait_for_match)
    protected SimpleDraweeView mWaitForMatch;
    protected Items items;
    protected MultiTypeAdapter multiTypeAdapter;
    /**
     * Thumbnails from the latest create response; each afterCreateSoulmateMatch call replaces
     * them.
     */
    protected List<SoulmateMatchResult.Thumbnail> random_coach_thumbnails;
    protected SoulmateMatchPresenter mPresenter = new SoulmateMatchPresenter();
    protected MaterialDialog dialog;
    // Gender filter: 0 female, 1 male, 2 all
    protected int gender = 2;
    /**
     * Help target for goToHelpLink until afterCheckSoulmateQuestions supplies the server's link.
     */
    protected String introLink = "http://www.matchapp.example/soulmatematch/intro";
    /**
     * Shown by default until afterCheckSoulmateQuestions replaces it with the server's remaining
     * count.
     */
    protected int remain_count = 3;
    protected LinearLayoutManager linearLayoutManager;
    Subscription subscription;
    /**
     * Id of the match in progress. A value of 0 means none is pending, and the RxBus handler uses
     * this to tell the waiting state from the idle one.
     */
    int matchId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is attached before any call into it, because checkSoulmateQuestions below
        // reports back through this view.
        mPresenter.attachView(this);
        dialog = new MaterialDialog.Builder(this).customView(R.layout.item_loading, true).build();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(SoulmateMatchActivity.RandomCoachThumbnail.class, new RandomCoachThumbnailBinder());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Makes the RecyclerView a square as wide as the screen, centred by constraining all four
        // sides to the parent (id 0) and lifted by a 200dp bottom margin. For example, on a
        // 1080px-wide screen at density 3 it becomes 1080x1080 px with a 600px margin.
        ConstraintLayout.LayoutParams layout_params = new ConstraintLayout.LayoutParams(width, width);
        layout_params.setMargins(0,0,0, (int) dpToPx(200));
        layout_params.topToTop = 0;
        layout_params.bottomToBottom = 0;
        layout_params.leftToLeft = 0;
        layout_params.rightToRight = 0;
        mRecyclerView.setLayoutParams(layout_params);

        mRecyclerView.setAdapter(multiTypeAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        linearLayoutManager.setAutoMeasureEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Every notifyItemRangeChanged below lands here and smoothly scrolls toward the end of the
        // list, so each newly added thumbnail is brought into view.
        multiTypeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                linearLayoutManager.smoothScrollToPosition(mRecyclerView, null, multiTypeAdapter.getItemCount());
            }
        });

        mPresenter.checkSoulmateQuestions();
        // Bus events are delivered on the main thread because the handlers change views; the
        // subscription is released in onDestroy.
        subscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof SoulmateMatchOrderIdInfo) {
                            SoulmateMatchOrderIdInfo orderIdInfo = (SoulmateMatchOrderIdInfo)o;
                            // Only the order for the match this screen started is acted on. For
                            // example, with matchId 42, an event carrying 42 opens the wait screen
                            // and one carrying 17 is ignored.
                            if (matchId == orderIdInfo.getMatch_id()) {
                                pushToVoiceConnectMatchWaitActivity(orderIdInfo.getMatch_id());
                            }
                        } else if (o instanceof SoulmateMatchResult.SoulmateMatch) {

                            // The reset runs only when no match is pending, which after a push
                            // means matchId was already set to 0. The screen returns to its idle
                            // look, the thumbnails are cleared and the remaining count is fetched
                            // again.
                            if (matchId == 0) {
                                mStartBotton.setVisibility(View.VISIBLE);
                                mStartText.setVisibility(View.VISIBLE);
                                mFilterArea.setVisibility(View.VISIBLE);
                                mRemainArea.setVisibility(View.VISIBLE);
                                mRotating.setImageResource(R.drawable.soulmate_match_rotating);
                                mWaitForMatch.setVisibility(View.GONE);
                                items.clear();
                                multiTypeAdapter.setItems(items);
                                multiTypeAdapter.notifyDataSetChanged();
                                multiTypeAdapter.notifyItemRangeChanged(0, items.size());
                                mPresenter.checkSoulmateQuestions();
                            }
                        }
                    }
                });
    }

    private void pushToVoiceConnectMatchWaitActivity(int match_id) {
        Intent intent = new Intent(SoulmateMatchActivity.this, VoiceConnectMatchWaitActivity.class);
        intent.putExtra("PASS_MATCH_ID", match_id);
        // Starting an activity from the application context rather than from this activity
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
        // Clearing matchId lets a later match event restore the idle controls.
        matchId = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_soulmate_match;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onShowProgress() {
        // The guard keeps a repeated show call from rebuilding the controller while the dialog is
        // visible. The loading animation comes from a local drawable resource URI and plays
        // automatically.
        if (!dialog.isShowing()) {
            Uri loading_gif = new Uri.Builder()
                    .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                    .path(String.valueOf(R.drawable.loading))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(loading_gif)
                    .setAutoPlayAnimations(true)
                    .build();
            SimpleDraweeView loading_section = (SimpleDraweeView) dialog.getCustomView().findViewById(R.id.loading_gif);
            loading_section.setController(controller);
            dialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onError(String msg) {
        // The dialog is dismissed before the toast appears, so a failed request does not leave the
        // loading overlay on screen.
        dialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so that events no longer reach this activity's views after it
        // is destroyed.
        subscription.unsubscribe();
    }

    @Override
    public void onBackPressed() {
        // Back always returns to MainActivity, finishing this screen rather than going back to
        // whatever was below it.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void afterCreateSoulmateMatch(GarralixResourceApiResponse<SoulmateMatchResult> result) {
        // Switches to the waiting state: the start controls and filters hide, the rotating image
        // swaps drawable and the matching animation appears. The RxBus match event reverses these
        // same steps.
        mStartBotton.setVisibility(View.GONE);
        mStartText.setVisibility(View.GONE);
        mFilterArea.setVisibility(View.GONE);
        mRemainArea.setVisibility(View.GONE);
        mRotating.setImageResource(R.drawable.soulmate_match_rotating2);
        mWaitForMatch.setVisibility(View.VISIBLE);

        random_coach_thumbnails = result.getData().getRandom_coach_thumbnails();

        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(R.drawable.soulmate_match_matching))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        mWaitForMatch.setController(controller);

    // Each thumbnail is wrapped with its list position and appended. The adapter is refreshed
    // after every item, so the observer above scrolls after each addition. Items are not cleared
    // here, so they build up until the bus reset clears them.
    for (int i = 0; i < random_coach_thumbnails.size(); i ++) {
        RandomCoachThumbnail data = new RandomCoachThumbnail(i, random_coach_thumbnails.get(i).getThumbnail());
        items.add(data);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        multiTypeAdapter.notifyItemRangeChanged(0, items.size());
    }
        // matchId is recorded last, once the UI is in its waiting state, so the bus handler can
        // compare the later order event against it.
        matchId = result.getData().getSoulmate_match().getId();
    }

    @Override
    public void afterCheckSoulmateQuestions(GarralixResourceApiResponse<SoulmateQuestionResult> result) {
        // Stores the server's remaining count and help link, then shows the count in the label by
        // placing the number between the label's two text parts.
        remain_count = result.getData().getRemain_match();
        introLink = result.getData().getHelp_link();

        mRemainText.setText("剩余匹配次数" + remain_count + "次");
    }

    @OnClick(R.id.filter_male)
    void chooseMale() {
        // Each filter handler sets gender and highlights only its own button by clearing the other
        // two backgrounds. The value is read when createSoulmateMatch runs.
        gender = 1;
        mFilterAll.setBackground(null);
        mFilterFemale.setBackground(null);
        mFilterMale.setBackground(getResources().getDrawable(R.drawable.soulmate_match_filter_male));
    }

    @OnClick(R.id.filter_female)
    void chooseFemale() {
        gender = 0;
        mFilterAll.setBackground(null);
        mFilterFemale.setBackground(getResources().getDrawable(R.drawable.soulmate_match_filter_female));
        mFilterMale.setBackground(null);

    }

    @OnClick(R.id.filter_all)
    void chooseAll() {
        gender = 2;
        mFilterAll.setBackground(getResources().getDrawable(R.drawable.soulmate_match_filter_all));
        mFilterFemale.setBackground(null);
        mFilterMale.setBackground(null);
    }

    @OnClick(R.id.start_botton)
    void createSoulmateMatch() {
        // Sends the stored user's game id and the current gender filter to the presenter. The
        // filter is 2 unless a filter button was tapped.
        int game_id = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
        mPresenter.createSoulmateMatch(game_id, gender);
    }

    @OnClick(R.id.SoulmateMatchMylist)
    void gotoSoulmateMatchMylist() {
        Intent intent = new Intent(this, SoulmateMatchMylistActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.remain_area)
    public void goToHelpLink() {
        Intent intent = new Intent(this, StrategyActivity.class);
        // Opens the help page in StrategyActivity under the WEBVIEW_URL_ADDRESS extra. Until the
        // question check returns, the default introLink is used.
        intent.putExtra("WEBVIEW_URL_ADDRESS", introLink);
        startActivity(intent);
    }

    /**
     * List item for the thumbnail list that pairs a position with a thumbnail string; initViews
     * registers it with RandomCoachThumbnailBinder.
     */
    public static class RandomCoachThumbnail {
        protected int index;
        protected String thumbnail;

        RandomCoachThumbnail(int index, String thumbnail) {
            this.index = index;
            this.thumbnail = thumbnail;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }

    /**
     * Converts density-independent pixels to pixels using the display density; for example, 200dp
     * at density 2.0 gives 400px.
     */
    private float dpToPx(float valueInDp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
}
