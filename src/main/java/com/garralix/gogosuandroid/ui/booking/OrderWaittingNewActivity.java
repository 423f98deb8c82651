/*
 * Shows a waiting screen for an order, with a list of bookings and a voice clip that drives a
 * timed icon swap. initViews sets up the RecyclerView with a MultiTypeAdapter that draws
 * GrabOndemandBooking entries through GrabOndemandBookingBinder. playAudio creates a MediaPlayer
 * and starts a one-second ticker. Once voiceLength seconds have passed, the ticker hides
 * preDraweeView and shows preImageview. mPlayer and subscription are shared by playAudio,
 * stopVoice, onPause and onDestroy, and the last three release the player and stop the ticker.
 * initToolBar makes the back arrow open a cancel-booking dialog.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GrabOndemandBooking.GrabOndemandBooking;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking.GrabOndemandBookingBinder;
import com.garralix.gogosuandroid.ui.ondemand.CancelBookingDialogFragment;
import com.garralix.gogosuandroid.util.RxBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderWaittingNewActivity extends BaseAbsActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolBarTitle;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;


    @Bind(R.id.rl_content)
    RecyclerView rlContent;

    /**
     * Backing list for multiTypeAdapter; entries placed here are drawn through the binder
     * registered in initViews.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Used here only as the argument to RxBus unSubscribe in onDestroy.
     */
    Subscription mSubscription;
    MediaPlayer mPlayer;
    /**
     * Ticker started by playAudio; it is ended by its own subscriber, by stopVoice or by
     * onDestroy.
     */
    Subscription subscription;
    SimpleDraweeView preDraweeView;
    ImageView preImageview;
    /**
     * Number of whole seconds the ticker waits before swapping the icons.
     */
    int voiceLength;
    @Bind(R.id.tv_notification)
    TextView tvNotification;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;

    @Bind(R.id.btn_confirm)
    Button btnConfirm;




    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order_waitting_activivty;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Uri uriVoice = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.voicegif))
                .build();

        Fresco.newDraweeControllerBuilder()
                .setUri(uriVoice)
                .setAutoPlayAnimations(true)
                .build();

        /* RecyclerView init */
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        rlContent.setLayoutManager(new LinearLayoutManager(this));
        rlContent.setAdapter(multiTypeAdapter);


        // Ties GrabOndemandBooking entries in items to GrabOndemandBookingBinder for display.
        multiTypeAdapter.register(GrabOndemandBooking.class, new GrabOndemandBookingBinder());
    }

    /**
     * Each call creates a new MediaPlayer and stores it in mPlayer. setDataSource can throw
     * IOException, which propagates before the ticker is started.
     */
    public void playAudio(String mediaUrl) throws IOException {
        mPlayer = new MediaPlayer();
        final long currentTime = System.currentTimeMillis();
        mPlayer.setDataSource(mediaUrl);
        mPlayer.setOnPreparedListener(mp -> {
            // do not start until prepareAsync is finished!!
            mPlayer.start();
        });

        // Ticks at once and then every second, with callbacks on the main thread so the views can
        // be changed. Elapsed time counts from currentTime, taken before preparation, so it
        // includes the preparation delay. Example: with voiceLength 3, the ticks near 0, 1 and 2
        // seconds give diff below 3, and the swap happens on the tick near 3 seconds.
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


                        long latestTime = System.currentTimeMillis();
                        // Integer division drops the remainder: 2,999 ms gives 2. The check below
                        // fires on the first tick where whole seconds reach voiceLength.
                        long diff = (latestTime - currentTime) / 1000;

                        if (diff >= voiceLength) {
                            preDraweeView.setVisibility(View.GONE);
                            preImageview.setVisibility(View.VISIBLE);
                            // Subscriber.unsubscribe ends further ticks, so the swap runs once per
                            // call.
                            unsubscribe();
                        }
                    }
                });


        // When playback ends on its own, the player is released and mPlayer cleared, so later
        // stopVoice and onDestroy calls skip the player.
        mPlayer.setOnCompletionListener(mp -> {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        });

        // Preparation runs in the background; playback starts from the prepared listener set
        // above.
        mPlayer.prepareAsync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unSubscribe(mSubscription);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // A player still held here is stopped, released and dropped.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops playback and the ticker, so the pending icon swap no longer
        // happens.
        stopVoice();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopVoice();
    }

    /**
     * Does nothing when mPlayer is null. A non-null mPlayer is only set by playAudio, which also
     * sets subscription. stop throws IllegalStateException when the player is not in a stoppable
     * state. In that case the release below still runs on the same player.
     */
    public void stopVoice() {
        if (mPlayer != null) {
            subscription.unsubscribe();

            try {
                mPlayer.stop();
            }catch(IllegalStateException e) {
                // Not stoppable in its current state; it is still released below.
            }

            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void initToolBar() {

        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // The navigation arrow opens a dialog with the mutual-choice cancel text rather than
        // closing the screen.
        mToolbar.setNavigationOnClickListener((v) ->
        {

            CancelBookingDialogFragment newFragment = CancelBookingDialogFragment.newInstance(getResources().getString(R.string.mutual_choice_dialog_content));
            newFragment.show(getSupportFragmentManager(), "missiles");

        });
        mToolBarTitle.setText("派单中");
    }
}
