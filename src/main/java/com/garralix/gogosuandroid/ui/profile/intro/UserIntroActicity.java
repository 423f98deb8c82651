/*
 * Shows a user's intro page as one RecyclerView list. initViews reads the user and game ids from
 * the intent extras, wires the item binders and their callbacks, and asks the presenter for the
 * classes. The presenter answers through the CoachIntroMvpView callbacks, and
 * afterSuccessGetCoachData must set coachData before afterLoadReview builds the list from it.
 * Voice clips play through one MediaPlayer at a time: a once-a-second timer restores the play
 * icon, and releaseAudio tears both down on pause or back. The order button opens a class dialog,
 * and a crown booking opens a confirm dialog that leads to the booking detail screen.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BindPhoneData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Coach.CoachCrownBookings;
import com.garralix.gogosuandroid.model.Coach.NewCoachData;
import com.garralix.gogosuandroid.model.Coach.SendTicketToCoach;
import com.garralix.gogosuandroid.model.Coach.UserGameData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequestData;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewDataBean;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateMatchResult;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.directory.CoachDetailInfoAlbumsBanner;
import com.garralix.gogosuandroid.ui.directory.CoachDetailInfoBannner;
import com.garralix.gogosuandroid.ui.directory.CoachDirectoryPlayVideoActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailActivity;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserIntroActicity extends BaseAbsActivity implements CoachIntroMvpView {

    @Bind(R.id.navigationbar_view)
    View mAppBar;
    /**
     * Backing list for multiTypeAdapter, filled once in afterLoadReview; binders are picked by
     * each element's class.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    MaterialDialog dialog;
    @Bind(R.id.rl_order)
    RecyclerView rlOrder;
    @Bind(R.id.tv_make_order)
    TextView mMakeOrder;
    @Bind(R.id.tv_chat)
    TextView mChat;
    @Bind(R.id.navigationbar_backButton)
    Button backBUtton;
    LinearLayoutManager linearLayoutManager;
    private NewCoachData coachData;
    List<ClassAdapterData> classAdapterDatas = new ArrayList<>();
    List<OndemandBookingCategory> ondemandBookingCategories = new ArrayList<>();
    UserProfileBinder profileBinder;
    CoachDetailInfoAlbumsBanner coachAlbums;
    ConnectivityManager manager;
    NetworkInfo.State WIFI;
    /**
     * Created lazily the first time a class list is needed, from a JSON snapshot of
     * classAdapterDatas taken at that moment.
     */
    GetClassDialogFragment classDialogFragment;
    CoachDetailInfoBannner colorfullOrderBanner;
    HomeFillBlank homeFillBlank;
    /**
     * preDraweeView and preImageview hold the animated view and play icon of the clip playing
     * last, so the timer and releaseAudio can swap them back.
     */
    SimpleDraweeView preDraweeView;
    ImageView preImageview;
    /**
     * The playback timer from playAudio; it is replaced on each new clip.
     */
    Subscription subscription;

    public String userId;
    MediaPlayer mPlayer;
    /**
     * Clip length in whole seconds, compared against elapsed seconds by the playback timer.
     */
    int voiceLength;
    Gson gson;
    public String gameId;
    public String coachName;
    CoachIntroPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_intro_acticity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        gson = new Gson();
        mPresenter = new CoachIntroPresenter();
        mPresenter.attachView(this);
        // The ids come from one of three extra layouts, tried in order. A string user id is used
        // first. If it is empty, int extras are read instead; getInt yields 0 when absent, giving
        // "0". A "0" or empty id then falls back to the booking-management string keys. For
        // example, an int extra of 57 gives userId "57" and skips the third step.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("KEY_DIRECTORY_USER_ID");
            gameId = extras.getString("KEY_DIRECTORY_USER_GAME_ID");
            coachName = extras.getString("KEY_DIRECTORY_COACHNAME");
            if (TextUtils.isEmpty(userId)) {
                userId = String.valueOf(extras.getInt("KEY_DIRECTORY_USER_ID"));
                gameId = String.valueOf(extras.getInt("KEY_DIRECTORY_USER_GAME_ID"));
            }
            if (TextUtils.isEmpty(userId) || "0".equals(userId)) {
                userId = String.valueOf(extras.getString("BOOKING_MANAGEMENT_COACH_USER_ID"));
                gameId = String.valueOf(extras.getString("BOOKING_MANAGEMENT_GAME_ID"));
            }


        }

        // Built once and reused by onShowProgress, onHideProgress and onLoadFail.
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.item_loading, true)
                    .build();
        }
        // Animated voice GIF from a resource id; the controller is handed to UserProfileBinder,
        // and autoplay keeps it moving without a start call.
        final Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.voicegif_white))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        WIFI = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        // One inflated view is shared by every crown-order dialog. Any parent left from an earlier
        // dialog is detached before the next setContentView attaches it again, since a view can
        // have only one parent.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_play_video, null);
        // gameId must be a numeric string here, since Integer.valueOf throws on anything else,
        // including null.
        profileBinder = new UserProfileBinder(controller, Integer.valueOf(gameId));
        // Switching clips first restores the previous clip's play icon, cancels its timer and
        // frees its player, so only one clip plays. If playAudio throws, the new icon is shown
        // again. The timer reads voiceLength, preDraweeView and preImageview on each tick rather
        // than capturing them, so the assignments after playAudio are the values it uses. An empty
        // voiceLen keeps the previous length.
        profileBinder.setOnVoicePlayClick((remotePath, voiceLen, draweeView, ivVoiceStart) -> {
            if (preImageview != null && preImageview.getVisibility() == View.GONE) {
                preImageview.setVisibility(View.VISIBLE);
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
            ivVoiceStart.setVisibility(View.GONE);
            try {
                playAudio(remotePath);
            } catch (IOException e) {
                e.printStackTrace();
                ivVoiceStart.setVisibility(View.VISIBLE);
            }
            preDraweeView = draweeView;
            preImageview = ivVoiceStart;
            if (!TextUtils.isEmpty(voiceLen)) {
                voiceLength = Integer.valueOf(voiceLen);
            }
        });
        // A checked state saves the like, an unchecked one deletes it, both through the same
        // presenter call for this userId.
        profileBinder.setSubscribeallBack((ischecked) -> {
            if (ischecked) {
                mPresenter.likeCoach("save", userId);
            } else {
                mPresenter.likeCoach("delete", userId);
            }
        });
        profileBinder.setOnPostTicketClick(new UserProfileBinder.OnPostTicketClick() {
            @Override
            public void postTicket() {
                mPresenter.postTicketToCoach(userId);
            }
        });

        // Starts loading; results arrive later through showClasses, afterSuccessGetCoachData and
        // afterLoadReview.
        mPresenter.getClass(gameId, userId);
        // Game id "10" gets the pink button selector; every other game gets the default one.
        if (!TextUtils.equals(gameId, String.valueOf(10))) {
            mMakeOrder.setBackground(this.getResources().getDrawable(R.drawable.selector_state_change_textview));
        } else {
            mMakeOrder.setBackground(this.getResources().getDrawable(R.drawable.selector_state_change_pink_textview));
        }

        rlOrder.setFocusable(false);

        colorfullOrderBanner = new CoachDetailInfoBannner();

        // Each crown booking tap builds a new dialog around the shared view and rebinds both
        // buttons, so earlier listeners are replaced rather than stacked.
        colorfullOrderBanner.setOnMakeColorfullOrder((booking) -> {
            WheelPickerDialog colorfullOrderDialog = new WheelPickerDialog(this);
            colorfullOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            colorfullOrderDialog.setContentView(view);

            TextView comfirmOrder = (TextView) view.findViewById(R.id.tv_dialog_cancel);
            comfirmOrder.setText("确认下单");
            // Dismisses the dialog, detaches the shared view, then hands the tapped booking to
            // makeColorfullOrder.
            comfirmOrder.setOnClickListener((v) -> {
                colorfullOrderDialog.dismiss();
                ((ViewGroup) view.getParent()).removeView(view);
                makeColorfullOrder(booking);
            });
            TextView cancelOrder = (TextView) view.findViewById(R.id.tv_dialog_confirm);
            cancelOrder.setText("我再想想");
            // Closes without ordering; the view is detached so the next dialog can attach it.
            cancelOrder.setOnClickListener((v) -> {
                colorfullOrderDialog.dismiss();
                ((ViewGroup) view.getParent()).removeView(view);
            });

            TextView showInfoTextView = (TextView) view.findViewById(R.id.tv_dialog_descr);
            showInfoTextView.setText(booking.getDescr());

            // Centers the dialog and sizes it to its content in both directions.
            Window currentWindow = colorfullOrderDialog.getWindow();
            currentWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams currentWindoAtt = currentWindow.getAttributes();
            currentWindoAtt.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            currentWindoAtt.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            currentWindow.setAttributes(currentWindoAtt);

            colorfullOrderDialog.show();
        });


        coachAlbums = new CoachDetailInfoAlbumsBanner();

        // The viewer gets CDN URIs for every album image. When the coach has a video, the profile
        // picture goes first, and position picks the start page. For example, a video plus 3
        // albums gives 4 URIs, with index 0 being the profile picture.
        coachAlbums.setTapImageAction((position) -> {
            Intent mIntent = new Intent(this, MultiplePhotoViewActivity.class);
            ArrayList<String> imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(coachData.getVod())) {
                imageUrls.add(String.valueOf(URLUtil.getImageCDNURI(coachData.getProfile_pic())));
            }
            for (String urls : coachData.getAlbums()) {
                imageUrls.add(String.valueOf(URLUtil.getImageCDNURI(urls)));

            }
            mIntent.putStringArrayListExtra("MULTIPLE_PHOTO_URI", imageUrls);
            mIntent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", position);
            startActivity(mIntent);
        });
        // The address given by the banner is not used; playVideo reads the video from coachData.
        coachAlbums.setPlayVideoAction((vodAddress) -> {
            playVideo(vodAddress);
        });
        // The first coach item is shown as the album banner, later ones as the profile
        multiTypeAdapter.register(NewCoachData.class).to(coachAlbums, profileBinder)
                .withLinker(new Linker<NewCoachData>() {
                    @Override
                    public int index(int position, @NonNull NewCoachData coachData) {
                        if (position == 0) return 0;
                        else return 1;
                    }
                });
        // Any List item, which here is the crown bookings list, is drawn by the crown order
        // banner.
        multiTypeAdapter.register(List.class, colorfullOrderBanner);
        multiTypeAdapter.register(UserGameData.class, new UserGameBinder());
        multiTypeAdapter.register(HomeFillBlank.class, new UserCommentGuide());
        multiTypeAdapter.register(ReviewDataBean.class, new CommentBinder());
        // ViewAllCommentBinder takes userId now, so it sees whatever the extras parsing left in
        // userId at this point.
        multiTypeAdapter.register(BindPhoneData.class, new ViewAllCommentBinder(userId));
        rlOrder.setAdapter(multiTypeAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rlOrder.setLayoutManager(linearLayoutManager);
        rlOrder.setHasFixedSize(true);
        rlOrder.setNestedScrollingEnabled(false);
        manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        WIFI = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();


        // Posts the same back event as onBackPressed before finishing; the audio is released by
        // onPause as the activity leaves.
        backBUtton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getDefault().send(new SoulmateMatchResult.SoulmateMatchVoiceConnectionUserBack());
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops any clip and posts the back event on RxBus before the activity finishes.
        releaseAudio();
        RxBus.getDefault().send(new SoulmateMatchResult.SoulmateMatchVoiceConnectionUserBack());
        UserIntroActicity.this.finish();
    }

    @Override
    public void initToolBar() {
    }

    /**
     * Only acts while a player exists. It restores the last clip's icons, cancels the timer, stops
     * the player and releases it. stop can throw IllegalStateException when the player was never
     * prepared, which is caught so release still runs.
     */
    void releaseAudio(){
        if (mPlayer != null) {
            preDraweeView.setVisibility(View.GONE);
            preImageview.setVisibility(View.VISIBLE);

            subscription.unsubscribe();
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mPlayer.release();
            mPlayer = null;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        releaseAudio();
    }

    /**
     * Creates a fresh player for each clip. It prepares asynchronously so a remote path does not
     * block the main thread, and starts on prepared. A 1-second timer restores the play icon once
     * whole elapsed seconds reach voiceLength. For example, with voiceLength 5 the match happens
     * on the first tick 5000 ms or more after the start.
     */
    public void playAudio(String filePath) throws IOException {
        mPlayer = new MediaPlayer();
        final long currentTime = System.currentTimeMillis();

        // On a bad source the player is freed and nulled before rethrowing, so the caller's null
        // checks stay valid and no timer is started.
        try {
            mPlayer.setDataSource(filePath);
        } catch (IOException e) {
            mPlayer.release();
            mPlayer = null;
            throw e;
        }

        // Playback begins only once prepareAsync finishes, so start is never called on an
        // unprepared player.
        mPlayer.setOnPreparedListener(mp -> mPlayer.start());
        // Restores the play icon once the voice clip's length has elapsed
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Long aLong) {
                // Elapsed time is truncated to whole seconds. With voiceLength 0, the first tick
                // already matches and the icon returns at once.
                if ((System.currentTimeMillis() - currentTime) / 1000 >= voiceLength) {
                    preDraweeView.setVisibility(View.GONE);
                    preImageview.setVisibility(View.VISIBLE);
                    unsubscribe();
                }
            }
        });
        // Natural completion frees the player itself, so a later click or releaseAudio finds
        // mPlayer null and skips the stop and release.
        mPlayer.setOnCompletionListener(mp -> {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        });
        mPlayer.prepareAsync();
    }

    @Override
    public void afterSuccessLikeCoach(String data) {

    }

    @Override
    public void afterSendTicketToCoach(SendTicketToCoach sendTicketToCoachData) {
        // Adds the returned value to the coach's count, for example 120 plus 5 stored as 125. The
        // full redraw then shows it, because the same coachData object sits in items.
        int currentTicketValue = sendTicketToCoachData.getValue() + coachData.getCoach_index();
        coachData.setCoach_index(currentTicketValue);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterSuccessGetCoachData(NewCoachData data) {
        coachData = data;

    }


    @Override
    public void showClasses(List<ClassAdapterData> classAdapterDatas) {
        this.classAdapterDatas = classAdapterDatas;
    }

    /**
     * Item order: coach as banner, crown bookings when crown_level is above 0, coach as profile,
     * game stats, a comment guide when any review exists, the reviews, and a view-all entry when
     * exactly 10 reviews came back. coachData must already be set, or this throws.
     */
    @Override
    public void afterLoadReview(List<ReviewDataBean> reviewAdapterDatas) {
        items.add(coachData);
        if (coachData.getCrown_level() > 0) {
            items.add(coachData.getCrown_bookings());
        }
        items.add(coachData);
        items.add(new UserGameData(Integer.valueOf(gameId), coachData.getHeroes(), coachData.getRank(), coachData.getMatch()));
        if (reviewAdapterDatas != null && reviewAdapterDatas.size() > 0) {
            items.add(new HomeFillBlank());
        }
        // For game 4, the dialog opens right away once categories are loaded. Otherwise the
        // categories are requested, and afterGetOndemandCategoryType opens it. Other games build
        // the dialog once from the class list and reuse it afterwards.
        mMakeOrder.setOnClickListener((v) -> {
            if (Integer.valueOf(gameId) == 4) {
                if (ondemandBookingCategories.size() != 0) {
                    classDialogFragment.show(getSupportFragmentManager(), "missile");
                } else {
                    mPresenter.reloadOndemandCategoryType(Integer.valueOf(gameId), coachData.getGender(), 1);
                }
            } else {
                if (classDialogFragment == null) {
                    classDialogFragment = GetClassDialogFragment.newInstance(gson.toJson(classAdapterDatas), gameId, coachData.getGender(), coachData.getName());
                }
                classDialogFragment.show(getSupportFragmentManager(), "missile");
            }
        });
        mChat.setOnClickListener((v)->{
            Intent intent = new Intent(this, ChattingActivity.class);
            // Opens the chat on the coach's existing thread id.
            intent.putExtra("CHATTING_HISTORY_THREAD_ID",coachData.getThread_id());
            startActivity(intent);
        });

        if (reviewAdapterDatas != null) {
            items.addAll(reviewAdapterDatas);
        }
        if (reviewAdapterDatas != null && reviewAdapterDatas.size() == 10) {
            items.add(new BindPhoneData());
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        rlOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }

    /**
     * Availability is judged once, from the first original class: it holds only if that class's
     * booking_start is still in the future. Each category is inserted at index 0, so they end up
     * in reverse. For example, categories A, B, C give C, B, A ahead of the original classes.
     */
    @Override
    public void afterGetOndemandCategoryType(List<OndemandBookingCategory> ondemandCategoryTypesArrayList) {
        ondemandBookingCategories = ondemandCategoryTypesArrayList;
        boolean isAvailabel = false;
        if (classAdapterDatas.size() > 0) {
            ClassAdapterData classAdapterData = classAdapterDatas.get(0);
            if (classAdapterData.getBooking_start() > DateTimeUtil.getCurrentTimestamp()) {
                isAvailabel = true;
            }
        }
        for (int i = 0; i < ondemandBookingCategories.size(); i++) {
            OndemandBookingCategory ondemandBookingCategory = ondemandBookingCategories.get(i);
            // Category entries carry the minimum price, a true flag, the category name and id, and
            // the coach's user id, with the time fields zeroed.
            classAdapterDatas.add(0, new ClassAdapterData(ondemandBookingCategory.getMin_price(), true, ondemandBookingCategory.getName(), coachData.getUser_id(), isAvailabel, 0L, 0, ondemandBookingCategory.getId()));
        }
        // An existing dialog is reused as it is, so entries added here reach it only if it was not
        // built yet.
        if (classDialogFragment == null) {
            classDialogFragment = GetClassDialogFragment.newInstance(gson.toJson(classAdapterDatas), gameId, coachData.getGender(), coachData.getName());
        }
        classDialogFragment.show(getSupportFragmentManager(), "missile");
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Audio service lookups go to the application context, so an AudioManager obtained through
        // this activity holds the application context rather than the activity. Every other
        // service resolves normally.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unSubscribe(subscription);
        // Detaching lets the presenter drop its reference to this view once the activity is gone.
        mPresenter.detachView();
    }

    public void playVideo(String address) {
        Intent mIntent = new Intent(this, CoachDirectoryPlayVideoActivity.class);
        // Sends the coach's own video path and profile picture.
        mIntent.putExtra("VIDEO_PATH", coachData.getVod());
        mIntent.putExtra("COACH_PROFILE", coachData.getProfile_pic());
        startActivity(mIntent);
    }

    public void makeColorfullOrder(CoachCrownBookings crownBookingBean) {
        OndemandBookingData newOndemandOrder = new OndemandBookingData();
        // booking_start is in seconds and length in hours, and both are turned into milliseconds.
        // For example, a start of 3600 gives 3,600,000 ms, and a length of 2 gives an end of
        // 3,600,000 + 7,200,000 = 10,800,000.
        long start = crownBookingBean.getBooking_start() * 1000L;
        long end = start + 60 * 60 * 1000L * crownBookingBean.getLength();
        CreateBookingRequestData newBooking = new CreateBookingRequestData(start, end, 0, crownBookingBean.getUserProfile().getId());
        CreateBookingRequest bookingRequest = new CreateBookingRequest(crownBookingBean.getUserProfile().getId(), newBooking);
        Intent intent = new Intent(this, OndemandBookingDetailActivity.class);
        Gson gson = new Gson();
        // The request travels to the detail screen as a JSON string extra, marked as a first
        // order, not a repeat.
        String data = gson.toJson(bookingRequest);
        intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME", crownBookingBean.getSummary());
        intent.putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", String.valueOf(crownBookingBean.getUserProfile().getUser_id()));
        intent.putExtra("INTENT_PSAA_PARCELABLE_DATA", data);
        intent.putExtra("COACH_NAME", coachName);
        intent.putExtra("IS_ONE_MORE_ORDER", false);
        startActivity(intent);

    }


    @Override
    public void onShowProgress() {
        // Skips when the dialog is already up, so repeated calls do not reset the GIF or show it
        // twice. Otherwise it puts a fresh autoplaying loading animation into the dialog's custom
        // view before showing it.
        if (!dialog.isShowing()) {
            final Uri loading_gif = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.loading))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(loading_gif)
                    .setAutoPlayAnimations(true)
                    .build();
            SimpleDraweeView loading_section = (SimpleDraweeView) (dialog.getCustomView().findViewById(R.id.loading_gif));
            loading_section.setController(controller);
            dialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's message as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // Load failure only closes the progress dialog; it adds no message of its own.
        dialog.dismiss();
    }


}
