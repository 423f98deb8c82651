/*
 * Runs the screen shown while an on-demand booking waits for a coach. A one-second timer counts
 * elapsed time on screen and leaves for booking management after 180 ticks. RxBus events either
 * switch the screen to a coach list (MutualChoiceEvent) or leave at once
 * (AwardOndemandBookingEvent). The presenter loads coaches into the adapter through
 * afterGetCoachList and allocates the coach the user picks. Coach rows can play a voice clip
 * through one shared MediaPlayer. The row whose clip played last keeps its animation and icon
 * views in preDraweeView and preImageview, so the next play, a pause, a back press or the switch
 * to the list can put its icon back.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.AwardOndemandBookingEvent;
import com.garralix.gogosuandroid.event.MutualChoiceEvent;
import com.garralix.gogosuandroid.model.Booking.MutualChoiceCoachData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking.ChooseCoachBinder;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.ondemand.CancelBookingDialogFragment;
import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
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

public class OrderWaittingActivity extends BaseAbsActivity implements OrderWaittingMvpView {

    @Bind(R.id.sdv_gif)
    SimpleDraweeView sdvGif;
    @Bind(R.id.wait_layout)
    LinearLayout waitLayout;
    @Bind(R.id.coach_recycler)
    RecyclerView coachRecycler;
    @Bind(R.id.coach_layout)
    LinearLayout coachLayout;
    @Bind(R.id.cl_order_wait)
    RelativeLayout clOrderWait;
    @Bind(R.id.text_timer)
    TextView mTimerText;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolBarTitle;
    @Bind(R.id.tv_time)
    TextView mTime;

    /**
     * Backing list for multiTypeAdapter. afterGetCoachList replaces its whole contents, and the
     * adapter is then told the data changed.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    String bookingId;
    OrderWaittingPresenter mPresenter;
    Subscription mSubscription;
    Subscription subscription;
    Subscription voiceSubscription;

    /**
     * Goes up by one on each tick of the one-second timer, so it holds elapsed whole seconds, not
     * milliseconds.
     */
    int currentMillers = 0;

    /**
     * Zero-padded two-digit parts of the elapsed time, rebuilt on every tick and passed into both
     * format strings.
     */
    String seconds;
    String Minute;
    MediaPlayer mPlayer;

    /**
     * Views of the row whose clip played last. They are null until the first voice click, and they
     * are used to hide that row's animation and show its icon again.
     */
    SimpleDraweeView preDraweeView;
    ImageView preImageview;
    DraweeController controller;
    /**
     * Clip length in seconds, taken from the clicked row. The playback timer compares elapsed time
     * against it to decide when to restore the icon.
     */
    int voiceLength;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_waitting;
    }

    // True when called on the main thread
    public boolean judgeThred() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {


        // A res-scheme URI with the drawable id as its path lets Fresco load the animated voice
        // indicator from app resources. The controller built from it is shared with every coach
        // row.
        Uri voiceUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.voicegif)).build();

        controller = Fresco.newDraweeControllerBuilder()
                .setUri(voiceUri)
                .setAutoPlayAnimations(true)
                .build();

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Every presenter call parses this with Integer.valueOf, so the extra must hold a decimal
        // integer string.
        bookingId = getIntent().getStringExtra("BOOKING_ID");
        // Events are observed on the main thread, so the view changes made in onNext run there.
        mSubscription = RxBus.getDefault().toObservable()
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
                        if (o instanceof MutualChoiceEvent) {
                            // These fields become null after unbind, so an event that arrives
                            // after teardown is ignored.
                            if (waitLayout != null && coachLayout != null && mToolBarTitle != null) {

                                // A clip still playing is stopped and released before the panels
                                // switch, and its row shows its icon again.
                                if(mPlayer!=null){
                                    mPlayer.stop();
                                    mPlayer.release();
                                    mPlayer = null;
                                    preDraweeView.setVisibility(View.GONE);
                                    preImageview.setVisibility(View.VISIBLE);
                                }

                                // The coach list arrives later through afterGetCoachList; this
                                // call only starts the request.
                                mPresenter.getCoachList(Integer.valueOf(bookingId));

                                waitLayout.setVisibility(View.GONE);
                                coachLayout.setVisibility(View.VISIBLE);
                                mToolBarTitle.setText("选择教练");
                            }
                        } else if (o instanceof AwardOndemandBookingEvent) {
                            afterGetOrder();
                        }
                    }
                });
        mPresenter = new OrderWaittingPresenter();
        mPresenter.attachView(this);
        ChooseCoachBinder itemViewBinder = new ChooseCoachBinder(controller);
        // The steps run in this order: restore the previous row's icon, cancel its playback timer,
        // then stop and release the old player. All of this happens before playAudio puts a new
        // MediaPlayer into mPlayer, because otherwise the old player would lose its only reference
        // while still holding its resources.
        itemViewBinder.setOnVoicePlayClick((path, length, draweeView, imageView) -> {
            if(preImageview!=null && preImageview.getVisibility() == View.GONE){
                preImageview.setVisibility(View.VISIBLE);
            }
                if(voiceSubscription!=null) {
                    voiceSubscription.unsubscribe();
                }
                if(mPlayer!=null) {
                    try {
                        mPlayer.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    mPlayer.release();
                    mPlayer = null;
                }
            imageView.setVisibility(View.GONE);

            // playAudio creates mPlayer before setDataSource can throw, so here mPlayer is not
            // null and can be released, and this row's icon is shown again.
            try {
                playAudio(path);
            } catch (IOException e) {
                e.printStackTrace();
                mPlayer.release();
                mPlayer = null;
                imageView.setVisibility(View.VISIBLE);
            }

            preDraweeView = draweeView;
            preImageview = imageView;

            // The playback timer starts before this assignment, but its ticks are delivered on the
            // main thread, so the first check runs only after this handler returns and sees the
            // new value. An empty length keeps the previous value, which is 0 at first. With 0,
            // the check 0 / 1000 >= 0 passes on the first tick and the icon comes back at once.
            if(!TextUtils.isEmpty(length)) {
                voiceLength = Integer.valueOf(length);
            }
        });
        // Clicking a row sends the booking id and that coach's user id to the presenter to
        // allocate the booking.
        itemViewBinder.setOnItemClickListner(coachUserId -> mPresenter.allocateCoach(Integer.valueOf(bookingId), coachUserId));
        itemViewBinder.setViewPhotoClick(new ChooseCoachBinder.OnViewPhotoClick() {
            @Override
            public void viewPhoto(List<String> albums) {
                viewPhotoLibrary(albums);
            }
        });
        // Coach rows are bound by the binder configured above. A HomeFillBlank item is drawn as
        // the footer that afterGetCoachList appends.
        multiTypeAdapter.register(MutualChoiceCoachData.class, itemViewBinder);
        multiTypeAdapter.register(HomeFillBlank.class, new MoreCoachFooterView());
        coachRecycler.setLayoutManager(new LinearLayoutManager(this));
        coachRecycler.setAdapter(multiTypeAdapter);
        // Picks the waiting background by the stored user's game id; any id outside 1–8 keeps the
        // layout's own background.
        int gameID = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
        switch (gameID) {
            case 1:
                clOrderWait.setBackgroundResource(R.drawable.dotawait);
                break;
            case 2:
                clOrderWait.setBackgroundResource(R.drawable.lolwait);
                break;
            case 3:
                clOrderWait.setBackgroundResource(R.drawable.owwait);
                break;
            case 4:
                clOrderWait.setBackgroundResource(R.drawable.kgwait);
                break;
            case 5:
                clOrderWait.setBackgroundResource(R.drawable.pubgwait);
                break;
            case 6:
                clOrderWait.setBackgroundResource(R.drawable.csgowait);
                break;
            case 7:
                clOrderWait.setBackgroundResource(R.drawable.code_moba_wait);
                break;
            case 8:
                clOrderWait.setBackgroundResource(R.drawable.knives_out_wait);
                break;
        }
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.pending_order)).build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        sdvGif.setController(controller);

        // The counter goes up before it is shown, so the first tick, which arrives with no delay,
        // already reads 00:01. When the counter reaches 180, afterGetOrder leaves the screen, and
        // the text for that tick is still set.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        currentMillers++;
                        if (currentMillers == 180) {
                            afterGetOrder();
                        }
                        // Worked example: 75 gives minute 1 and remainder 15, so the display reads
                        // "01" and "15"; 5 gives "00" and "05".
                        int minute = currentMillers / 60;
                        int millers = currentMillers % 60;
                        if (millers < 10) {
                            seconds = "0" + millers;
                        } else {
                            seconds = String.valueOf(millers);
                        }
                        if (minute < 10) {
                            Minute = "0" + minute;
                        } else {
                            Minute = String.valueOf(minute);
                        }
                        mTimerText.setText(String.format(getString(R.string.order_waitting_timmer), Minute, seconds));
                        mTime.setText(String.format(getString(R.string.order_waitting), Minute, seconds));
                    }
                });
    }

    /**
     * Turns each album path into its CDN URI string and opens the photo viewer at the first photo.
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
     * Playback starts only in onPrepared, after prepareAsync finishes loading. The start time is
     * taken before that, so the time counted toward voiceLength includes the loading time.
     */
    public void playAudio(String filePath) throws IOException {
        mPlayer = new MediaPlayer();
        long currentTime = System.currentTimeMillis();

        mPlayer.setDataSource(filePath);

        mPlayer.setOnPreparedListener(mp -> mPlayer.start());


         // Checks once a second whether voiceLength whole seconds have passed. When they have, it
         // swaps the row's animation back to its icon and cancels itself. This timer, not the
         // completion listener, is what restores the icon.
         voiceSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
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
                        // Integer division drops the millis. For example, 3500 ms counts as 3, so
                        // the icon comes back once whole elapsed seconds reach voiceLength.
                        if (((System.currentTimeMillis() - currentTime) / 1000) >= voiceLength) {

                            preDraweeView.setVisibility(View.GONE);
                            preImageview.setVisibility(View.VISIBLE);

                            unsubscribe();
                        }

                    }
                });
        // On completion the player is only released and set to null, and the icon is left to the
        // timer. After this, stopVoice finds mPlayer null and does nothing.
        mPlayer.setOnCompletionListener(mp -> {
                if (mPlayer != null) {
                    mPlayer.release();
                    mPlayer = null;
                }
        });

        mPlayer.prepareAsync();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground.
        stopVoice();
    }


    /**
     * Does something only while a player exists. stop throws IllegalStateException when the player
     * is not yet prepared, so it is caught and release still runs.
     */
    public void stopVoice(){
        if (mPlayer != null) {

            voiceSubscription.unsubscribe();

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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // The navigation arrow and the back key both show the same cancel confirmation dialog
        // instead of closing the screen.
        mToolbar.setNavigationOnClickListener(view -> {
            CancelBookingDialogFragment newFragment = CancelBookingDialogFragment.newInstance(
                    getResources().getString(R.string.mutual_choice_dialog_content));
            newFragment.show(getSupportFragmentManager(), "missiles");
        });
        mToolBarTitle.setText("派单中");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus listener and the elapsed-time timer, and detaches the presenter from this
        // view.
        RxBus.getDefault().unSubscribe(mSubscription);
        RxBus.getDefault().unSubscribe(subscription);
        mPresenter.detachView();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        // Shows the presenter's error message as a short toast.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetCoachList(List<MutualChoiceCoachData> coachDatas) {
        // Replaces the list with the new coaches. The footer is added only when there is at least
        // one coach: 3 coaches give 4 items, and 0 coaches give an empty list.
        clOrderWait.setBackgroundColor(getResources().getColor(R.color.bg_fill_blank));
        items.clear();
        items.addAll(coachDatas);
        if (coachDatas.size() > 0) {
            items.add(new HomeFillBlank());
        }
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetOrder() {
        // Three paths end up here: the award event, the 180th timer tick and the presenter. Each
        // one opens booking management and finishes this screen.
        startActivity(new Intent(this, StudentBookingManagementActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes the screen directly; it
        // asks for confirmation and stops any clip.
        CancelBookingDialogFragment newFragment = CancelBookingDialogFragment.newInstance(
                getResources().getString(R.string.mutual_choice_dialog_content));
        newFragment.show(getSupportFragmentManager(), "missiles");
        stopVoice();

    }
}
