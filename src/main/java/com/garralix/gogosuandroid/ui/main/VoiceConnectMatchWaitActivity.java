/*
 * Screen shown while a voice-connect match waits for coaches: it loads the coaches who have
 * grabbed the match, lists them, plays each coach's voice sample and lets the user award the match
 * to one. The presenter makes the network calls and answers through the MvpView callbacks, and
 * afterGetAllGrapOrderCoachList refills the list. SoulmateMatchOrderIdInfo events on RxBus trigger
 * further reloads, which are skipped while isRequesting is set. Awarding a coach opens
 * VoiceConnectionActivity. Cancelling from the back button or the toolbar arrow asks for
 * confirmation, calls the presenter, broadcasts a SoulmateMatch and closes. The voice click
 * handler releases the previous player and timer before starting a new one, and onDestroy releases
 * whatever remains.
 */
package com.garralix.gogosuandroid.ui.main;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.MutualChoiceCoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchOrderIdInfo;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateMatchResult;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking.ChooseCoachBinder;
import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.URLUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceConnectMatchWaitActivity extends BaseAbsActivity implements VoiceConnectMatchWaitMvpView {

    /**
     * Match id taken from the launching intent; every presenter call uses it, and it is forwarded
     * to VoiceConnectionActivity.
     */
    int matchId;
    MultiTypeAdapter dataAdapter;
    Items dataItems;
    /**
     * Current voice player; set to null after completion, after a failed start, or when a new
     * click replaces it.
     */
    MediaPlayer mPlayer;
    /**
     * Per-playback timer that restores the play icon; cancelled when another sample is clicked or
     * the screen is destroyed.
     */
    Subscription subscription;
    /**
     * Play icon and animation view of the most recently clicked item, kept so the next click or
     * the timer can swap them back.
     */
    ImageView preImageview;
    SimpleDraweeView preDraweeView;
    /**
     * Length of the last clicked sample, compared by the timer against elapsed whole seconds.
     */
    int voiceLength;
    /**
     * Set before an RxBus-triggered reload and cleared when the list arrives or onError runs; bus
     * events that arrive in between are dropped.
     */
    boolean isRequesting = false;
    /**
     * True while the list is empty; it decides whether a bus event reloads immediately or after a
     * delay.
     */
    boolean isFirstLoadData = true;
    Subscription rxSubScribetion;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolBarTextView;
    @Bind(R.id.soulmate_match_wait)
    RecyclerView recyclerView;
    /**
     * Animated voice GIF controller shared with the item binder.
     */
    DraweeController controller;

    VoiceConnectMatchWaitPresenter presenter;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolBarTextView.setText("匹配中");
        // The navigation arrow opens the same confirmation as the back button instead of closing
        // directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSoulmateAction();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_soulmate_match_wait;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The launching intent must carry extras, or getExtras() returns null; if PASS_MATCH_ID is
        // missing, getInt yields 0.
        matchId = getIntent().getExtras().getInt("PASS_MATCH_ID");
        dataAdapter = new MultiTypeAdapter();
        dataItems = new Items();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new MultiTypeAdapter();
        dataAdapter.setItems(dataItems);

        // A res: URI whose path is the drawable's resource id lets Fresco load the bundled GIF and
        // auto-play it as an animation.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.voicegif))
                .build();
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        ChooseCoachBinder itemViewBinder = new ChooseCoachBinder(controller);
        // Playback runs in order: restore the previous item's play icon, cancel its timer, then
        // stop and release its player. stop() throws IllegalStateException in states where
        // stopping is invalid, and catching it lets release still run. The clicked item's icon is
        // hidden only while its sample plays.
        itemViewBinder.setOnVoicePlayClick((path, length, draweeView, imageView) -> {
            if (preImageview != null) {
                if (preImageview.getVisibility() == View.GONE) {
                    preImageview.setVisibility(View.VISIBLE);
                }
            }
            if (subscription != null) {
                subscription.unsubscribe();
            }
            if (mPlayer != null) {
                try {
                    mPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mPlayer.release();
                mPlayer = null;
            }
            imageView.setVisibility(View.GONE);
            // If setDataSource throws, the clicked icon is shown again and the half-built player
            // is released.
            try {
                playAudio(path);
            } catch (IOException e) {
                e.printStackTrace();
                imageView.setVisibility(View.VISIBLE);
                if (mPlayer != null) {
                    mPlayer.release();
                    mPlayer = null;
                }
            }
            preDraweeView = draweeView;
            preImageview = imageView;
            // The length arrives as a string, so "12" becomes 12 seconds; an empty string leaves
            // voiceLength unchanged.
            if (!TextUtils.isEmpty(length)) {
                voiceLength = Integer.valueOf(length);
            }
        });
        // Clicking a coach awards the match to that coach; on success afterOrderMatchCoach moves
        // on to the call screen.
        itemViewBinder.setOnItemClickListner(coach_user_id -> presenter.awardOndemandCoach(matchId, coach_user_id));
        itemViewBinder.setViewPhotoClick(new ChooseCoachBinder.OnViewPhotoClick() {
            @Override
            public void viewPhoto(List<String> albums) {
                viewPhotoLibrary(albums);
            }
        });
        // Items of class MutualChoiceCoachData are drawn by the binder configured above.
        dataAdapter.register(MutualChoiceCoachData.class, itemViewBinder);
        recyclerView.setAdapter(dataAdapter);

        // The view is attached before the first load because each presenter call starts with
        // checkViewAttached.
        presenter = new VoiceConnectMatchWaitPresenter();
        presenter.attachView(this);
        presenter.reloadAllGrapOrderCoach(matchId);

        // Listener on the app-wide bus whose events are delivered on the main thread; it is
        // unsubscribed in onDestroy.
        rxSubScribetion = RxBus.getDefault().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // While the list is still empty, a new-order event reloads at once; once
                        // coaches are shown, the reload is delayed. In both cases the event is
                        // ignored if a request is pending.
                        if (o instanceof SoulmateMatchOrderIdInfo) {
                            if (isFirstLoadData) {
                                if (!isRequesting) {
                                    isRequesting = true;
                                    presenter.reloadAllGrapOrderCoach(matchId);
                                }
                            } else {
                                if (!isRequesting) {
                                    isRequesting = true;
                                    reloadGrabOrderCoach();
                                }
                            }
                        } else if (o instanceof SoulmateMatchResult.SoulmateMatch) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void afterGetAllGrapOrderCoachList(List<SoulmateMatchDetail.SoulmateMatchOrderData> coachList) {
        // The whole list is replaced with each order's coach info, in the order the server
        // returned them.
        dataItems.clear();
        for (int i = 0; i < coachList.size(); i++) {
            SoulmateMatchDetail.SoulmateMatchOrderData orderData = coachList.get(i);
            dataItems.add(orderData.getCoach_info());
        }
        dataAdapter.notifyDataSetChanged();
        isRequesting = false;
        // An empty result switches later bus reloads back to immediate, and a non-empty one
        // switches them to delayed.
        if (dataItems.size() == 0) {
            isFirstLoadData = true;
        } else {
            isFirstLoadData = false;
        }
    }

    @Override
    public void afterOrderMatchCoach() {
        Intent intent = new Intent(this, VoiceConnectionActivity.class);
        intent.putExtra("PASS_MATCH_ID", matchId);
        startActivity(intent);
        finish();
    }

    /**
     * Waits 2000 ms when fewer than 5 coaches are listed and 3000 ms otherwise: 3 items give 2000
     * ms and 5 items give 3000 ms. The Handler binds to the calling thread, which is the main
     * thread here because bus events are observed there.
     */
    public void reloadGrabOrderCoach() {
        int delayTime;
        if (dataItems.size() < 5) {
            delayTime = 2000;
        } else {
            delayTime = 3000;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.reloadAllGrapOrderCoach(matchId);
            }
        }, delayTime);
    }

    /**
     * setDataSource may throw IOException, which the click handler handles. Playback starts from
     * the onPrepared callback after prepareAsync, while the timer starts immediately, so elapsed
     * time also counts the preparation.
     */
    public void playAudio(final String filePath) throws IOException {

        mPlayer = new MediaPlayer();

        final long currentTime = System.currentTimeMillis();
        mPlayer.setDataSource(filePath);
        mPlayer.setOnPreparedListener(player -> mPlayer.start());
        // Swap the playing animation back to the static icon once the voice length has elapsed
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Elapsed time is truncated to whole seconds: at 2.9 s the value is 2, so
                        // a 3-second sample restores the icon on the tick near 3 s.
                        long time = (currentTimeMillis - currentTime) / 1000;
                        if (time >= voiceLength) {
                            preDraweeView.setVisibility(View.GONE);
                            preImageview.setVisibility(View.VISIBLE);
                            unsubscribe();
                        }
                    }
                });

        // On completion only the player is released; swapping the icons back is left to the timer.
        mPlayer.setOnCompletionListener(player -> {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        });

        mPlayer.prepareAsync();
    }

    /**
     * Each album path is turned into its CDN URI string, and the photo viewer opens at the first
     * image.
     */
    private void viewPhotoLibrary(List<String> albums) {
        Intent mIntent = new Intent(this, MultiplePhotoViewActivity.class);
        ArrayList<String> imageUrls = new ArrayList<>();
        for (String urls : albums) {
            imageUrls.add(String.valueOf(URLUtil.getImageCDNURI(urls)));
        }
        mIntent.putStringArrayListExtra("MULTIPLE_PHOTO_URI", imageUrls);
        mIntent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", 0);
        startActivity(mIntent);
    }

    /**
     * The negative button only dismisses the dialog. The positive button asks the presenter to
     * cancel, and a successful cancel arrives in afterCancelSoulmateMatch.
     */
    private void cancelSoulmateAction() {
        new MaterialDialog.Builder(this)
                .content("是否取消当前匹配?")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.cancelCurrentMatch(matchId);
                    }
                })
                .show();
    }

    @Override
    public void afterCancelSoulmateMatch(GarralixResourceApiResponse response) {
        // An empty SoulmateMatch is posted on the bus to announce the end of the match; this
        // activity's own bus listener also receives it.
        SoulmateMatchResult.SoulmateMatch match = new SoulmateMatchResult.SoulmateMatch();

        RxBus.getDefault().send(match);
        finish();
    }

    /**
     * Presenter progress callbacks have no effect on this screen; an error ends the request.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLoadFail() {

    }

    /**
     * Clearing the flag lets the next new-order event start another reload.
     */
    @Override
    public void onError(String errorMsg) {
        isRequesting = false;
    }

    /**
     * Cancels the playback timer and the bus listener, then releases any player still held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (rxSubScribetion != null) {
            rxSubScribetion.unsubscribe();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Back shows the cancel confirmation instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        cancelSoulmateAction();
    }

}
