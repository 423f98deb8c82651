/*
 * Shows a two-column grid of coach and playmate cards, either as a fixed list handed in through
 * the arguments or as a paged list loaded through DirectoryPresenter. newInstance stores the mode
 * in the arguments and onCreate reads them back. onCreateView builds the adapter, the two
 * voice-card binders and the sort popup, then either fills the grid from the preview list or fills
 * mDirectoryOption and asks the presenter for data. Sort tabs, popup rows, category slots and the
 * filter-confirm button edit the shared mDirectoryOption and, on a new choice, clear items, set
 * the page to 1 and reload; the presenter answers through the DirectoryMvpView callbacks, which
 * append cards and switch the multi-state view. Voice samples play through one MediaPlayer at a
 * time, with a one-second timer that restores the card icons. Playback is stopped when the page is
 * hidden, on a FragmentIsVisiableEvent and in onDestroy.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.FragmentIsVisiableEvent;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.QuickOndemandBookingData;
import com.garralix.gogosuandroid.model.Directory.DirectoryOption;
import com.garralix.gogosuandroid.model.Directory.DirectorySortData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Discover.SortData;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.discovery.SortItemBinder;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.ClickInterface.OnItemPositionClicklistener;
import com.garralix.gogosuandroid.util.GridSpacingItemDecoration;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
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

public class DirectoryNewFragment extends BaseAbsFragment implements DirectoryMvpView{

    /**
     * Gender choices in the filter side bar. clickFilterConfirm turns them into the gender codes
     * 0, 1 and 2 carried by mDirectoryOption.
     */
    @Bind(R.id.checkbox_gender_all)
    RadioButton mGenderAll;
    @Bind(R.id.checkbox_gender_female)
    RadioButton mFemale;
    @Bind(R.id.checkbox_gender_male)
    RadioButton mMale;
    /**
     * The teach-type group and its three buttons decide searchCoach and searchPlaymate in
     * clickFilterConfirm.
     */
    @Bind(R.id.layout_teach_type)
    RadioGroup mTeachType;
    @Bind(R.id.radio_teach_type_all)
    RadioButton mTeachTypeAll;
    @Bind(R.id.radio_teach_type_teach)
    RadioButton mTeachTypeTeach;
    @Bind(R.id.radio_teach_type_play)
    RadioButton mTeachTypePlay;


    /**
     * Set to LOCK_MODE_LOCKED_CLOSED in onCreateView, which stops the user from opening the side
     * bar by swiping.
     */
    @Bind(R.id.coach_drawer)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.layout_filter_side_bar)
    RelativeLayout mFilterSideBar;
    @Bind(R.id.view_directory)
    RecyclerView mRecyclerView;
    @Bind(R.id.text_directory_message)
    TextView textDirectoryMessage;

    /**
     * Switched by the integer states set in onLoadUserSuccess and onLoadFail. The error layout's
     * retry button is hooked up by the inflate listener in onCreateView.
     */
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    @Bind(R.id.button_filter_confirm)
    Button buttonFilterConfirm;
    @Bind(R.id.text_title_gender)
    TextView textTitleGender;
    @Bind(R.id.layout_gender_group)
    RadioGroup layoutGenderGroup;
    @Bind(R.id.text_teach_type)
    TextView textTeachType;

    @Bind(R.id.scroll_filter)
    ScrollView scrollFilter;

    /**
     * Built only in list mode, in onCreateView before the first load. onShowProgress,
     * onHideProgress and onLoadFail all use it.
     */
    private MaterialDialog dialog;
    Button button;
    /**
     * The backing list shared with multiTypeAdapter. Every new query clears it first, and each
     * loaded page is appended, so after two pages it holds the cards of both.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    private User currentUser;
    /**
     * Created only in list mode, which is why onDestroy checks it for null before detaching.
     */
    DirectoryPresenter mDirectoryPresenter;
    /**
     * The single query that every handler edits in place. Sort field and order, gender, group,
     * flags, search switches and server all persist across handlers until overwritten; each new
     * query sets the page back to 1.
     */
    DirectoryOption mDirectoryOption;
    GridLayoutManager gridLayoutManager;
    EndlessRecyclerViewScrollListener listener;
    /**
     * Read from the user stored in shared preferences. The value 10 sends every card to
     * voiceActorBinder and every category-slot tap to VoiceActorSorting, and in playmate mode it
     * creates sortDatas.
     */
    int gameId;
    GirlWithVoiceBinder girlWithVoiceBinder;
    VoiceActorBinder voiceActorBinder;
    /**
     * Non-null only when the fragment was created from NewHomeData. That selects preview mode,
     * which never creates the presenter.
     */
    List<RecommendCoachData> previewCoachList;
    ManWithVoiceBinder manWithVoiceBinder;
    @Bind(R.id.tv_sort_default)
    TextView tvSortDefault;
    @Bind(R.id.tv_sort_populary)
    TextView tvSortPopulary;
    @Bind(R.id.tv_sort_strength)
    TextView tvSortStrength;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.ll_sort_price)
    LinearLayout llSortPrice;
    /**
     * Sort field of the highlighted tab. It starts as "", the same field the default tab passes,
     * so tapping default first does nothing: "" equals "" and defaultSorting returns without
     * reloading.
     */
    private String lastSortField = "";
    @Bind(R.id.ll_sort)
    LinearLayout llSort;
    /**
     * The highlighted category slot, chosen in onCreateView (tvSort2 for "professional", tvSort1
     * otherwise). Slot taps compare labels against it and do nothing when the label is the same.
     */
    private TextView mTextView;
    @Bind(R.id.tv_sort1)
    TextView tvSort1;
    @Bind(R.id.iv_coupon1)
    ImageView ivCoupon1;
    @Bind(R.id.ll_btn1)
    LinearLayout llBtn1;
    @Bind(R.id.tv_sort2)
    TextView tvSort2;
    @Bind(R.id.iv_coupon2)
    ImageView ivCoupon2;
    @Bind(R.id.ll_btn2)
    LinearLayout llBtn2;
    @Bind(R.id.tv_sort3)
    TextView tvSort3;
    @Bind(R.id.iv_coupon3)
    ImageView ivCoupon3;
    @Bind(R.id.ll_btn3)
    LinearLayout llBtn3;
    @Bind(R.id.tv_sort4)
    TextView tvSort4;
    @Bind(R.id.iv_coupon4)
    ImageView ivCoupon4;
    @Bind(R.id.ll_btn4)
    LinearLayout llBtn4;
    @Bind(R.id.tv_sort5)
    TextView tvSort5;
    @Bind(R.id.iv_coupon5)
    ImageView ivCoupon5;
    @Bind(R.id.ll_btn5)
    LinearLayout llBtn5;

    boolean isPlayMate = false;

    private String mType;
    boolean isSale = false;

    /**
     * Index i holds slot i + 1 (tvSort1 at index 0). afterGetFilterType and VoiceActorSorting rely
     * on this to pair a slot with entry i of the server's filter list.
     */
    List<TextView> textViews = new ArrayList<>();
    List<ImageView> imageViews = new ArrayList<>();
    @Bind(R.id.tv_sort_order)
    TextView tvSortOrder;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.ll_sort_layout)
    LinearLayout llSortLayout;
    /**
     * Rebuilt by each onCreateView. Dismissing it runs arrowDownAnimation.
     */
    PopupWindow popupWindow;
    /**
     * Rotation animators for ivArrow, from 0 to 180 degrees and back. They are recreated with the
     * view and cancelled in onDestroyView.
     */
    ObjectAnimator arrowUp;
    ObjectAnimator arrowDown;
    private String sort_field;
    /**
     * Index of the last chosen popup row, or -1 before any choice, so the first choice has nothing
     * to deselect.
     */
    int lastPosition = -1;
    @Bind(R.id.csl_all)
    ConstraintLayout cslAll;
    @Bind(R.id.tv_sort_price)
    TextView tvSortPrice;

    @Bind(R.id.quick_ondemand_booking)
    SimpleDraweeView quickOndemandImageView;
    /**
     * Server filter entries used by VoiceActorSorting. The list is created empty only for
     * playmates when gameId is 10, and it is filled by the first afterGetFilterType that finds it
     * empty.
     */
    List<DirectorySortData> sortDatas;
    private String mGroup;

    @Bind(R.id.directory_top_frameLayout)
    FrameLayout topFrameLayout;

    /**
     * List-mode factory; the keys must match those read back in onCreate. professinalOrAnchor
     * becomes mType, which picks between the sort-tab header and the category slots.
     */
    public static DirectoryNewFragment newInstance(boolean isPlayMate, boolean isSale, String professinalOrAnchor, String group) {

        DirectoryNewFragment fragment = new DirectoryNewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_PLAY_MATE", isPlayMate);
        bundle.putBoolean("IS_SALE", isSale);
        bundle.putString("PROFESSINAL_OR_ANCHOR", professinalOrAnchor);
        bundle.putString("GROUP", group);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Preview-mode factory. The NewHomeData is stored as JSON under DIRECTORY_COACHLIST and parsed
     * back in onCreate, where only getLanding_data().getPromotes() is kept.
     */
    public static DirectoryNewFragment newInstance(NewHomeData directoryPreviewFragment) {

        DirectoryNewFragment fragment = new DirectoryNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DIRECTORY_COACHLIST", new Gson().toJson(directoryPreviewFragment));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing flags default to false and missing strings to null. A null mType matches none of
        // the named types, so onCreateView takes the category-slot branch.
        if (getArguments() != null) {
            isPlayMate = getArguments().getBoolean("IS_PLAY_MATE", false);
            isSale = getArguments().getBoolean("IS_SALE", false);
            mType = getArguments().getString("PROFESSINAL_OR_ANCHOR");
            mGroup = getArguments().getString("GROUP");
        }
        Gson gson = new Gson();
        // In list mode DIRECTORY_COACHLIST is absent, so getString gives null. Gson returns null
        // for null input, and previewCoachList stays null.
        NewHomeData directoryCoachList = gson.fromJson(getArguments().getString("DIRECTORY_COACHLIST"), NewHomeData.class);
        if (directoryCoachList != null) {
            previewCoachList = directoryCoachList.getLanding_data().getPromotes();
        }
        // Screen width in pixels, kept in windowsWight for card sizing in onCreateView.
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        windowsWight = metric.widthPixels;
    }

    int windowsWight;
    /**
     * The play icon and animated view of the card whose sample started last. The timer, the bus
     * handler and setUserVisibleHint swap them back when playback ends or is stopped.
     */
    ImageView preImageview;
    SimpleDraweeView preDraweeView;
    /**
     * The one player in use, or null when nothing is loaded; every stop path checks it.
     */
    MediaPlayer mPlayer;
    /**
     * Length of the current sample in whole seconds, parsed from the binder's length string. The
     * timer stops once this many seconds have passed.
     */
    int voiceLength;
    /**
     * Timer created by playAudio. It is unsubscribed before a new sample starts, so only one timer
     * updates the icons.
     */
    Subscription subscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directory_new, container, false);
        ButterKnife.bind(this, view);
        // Two columns. The lookup gives every position a span of 1, so cards sit two per row and
        // none spans the full width.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        };

        //放入集合
        textViews.clear();
        // Order matters: slot 1 goes to index 0, matching the entry order in afterGetFilterType.
        // The lists are cleared first because onCreateView can run again on the same instance, and
        // views from the old layout would otherwise stay at the front.
        textViews.add(tvSort1);
        textViews.add(tvSort2);
        textViews.add(tvSort3);
        textViews.add(tvSort4);
        textViews.add(tvSort5);

        imageViews.clear();
        imageViews.add(ivCoupon1);
        imageViews.add(ivCoupon2);
        imageViews.add(ivCoupon3);
        imageViews.add(ivCoupon4);
        imageViews.add(ivCoupon5);

        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        //展示排序集合点击弹窗
        initPopUPWindow();

        // The popup is built before this listener is set, since showPopUpWindow expects
        // popupWindow to exist.
        llSortLayout.setOnClickListener(v -> showPopUpWindow());

        // Fixed start and end values mean each run begins from its start angle, whatever the
        // current rotation.
        arrowUp = ObjectAnimator.ofFloat(ivArrow, "rotation", 0, 180);
        arrowDown = ObjectAnimator.ofFloat(ivArrow, "rotation", 180, 0);


        // Lives until onDestroy or the next onCreateView, and is released then through RxBus.
        if (mSubscription != null) {
            RxBus.getDefault().unSubscribe(mSubscription);
        }
        // Delivered on the main thread because the handler touches views. On a
        // FragmentIsVisiableEvent it does what setUserVisibleHint does when hidden: stops the
        // timer, stops and releases the player, and shows the play icon again.
        mSubscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof FragmentIsVisiableEvent) {
                            if (mPlayer != null) {
                                // The timer is stopped first so no tick swaps icons during
                                // teardown. preDraweeView and preImageview are set whenever
                                // mPlayer is, because the play handlers assign them right after
                                // playAudio.
                                subscription.unsubscribe();
                                // MediaPlayer.stop throws IllegalStateException in states where
                                // stopping is not allowed; catching it lets release still run.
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
                    }
                });


        // 开始设置各种Lock mode;
        // 禁止右边的side bar 出现.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        gameId = SharedPreferenceUtil
                .getUserFromSharedPreference(getActivity())
                .getGame_id();

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // With a 1080 px screen, each card gets (1080 - 30) / 2 = 525 px.
        final int mViewWidth = (windowsWight - 30) / 2;
        // A res: URI pointing at the voicegif drawable. One auto-playing controller is shared by
        // both voice binders.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.voicegif))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();


        // Both binders get the same play handler. It restores the previous card, stops any timer
        // and player, hides the tapped card's icon and starts the new sample. It then remembers
        // this card and its length.
        voiceActorBinder = new VoiceActorBinder(mViewWidth, gameId, controller, getActivity().getApplicationContext());
        voiceActorBinder.setOnVoicePlayClick((path, length, draweeView, imageView) -> {
            // A tap while another card plays brings back that card's play icon before the new one
            // is hidden.
            if (preImageview != null && preImageview.getVisibility() == View.GONE) {
                preImageview.setVisibility(View.VISIBLE);
            }
            // Otherwise the old timer, which measures from the old start time, would keep ticking
            // and could swap the new card's icons back early.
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
            // setDataSource is the only step in playAudio that throws IOException, and it runs
            // before the timer starts. On failure, only the player needs releasing and the icon
            // restoring.
            try {
                playAudio(path);
            } catch (IOException e) {
                e.printStackTrace();
                mPlayer.release();
                mPlayer = null;
                imageView.setVisibility(View.VISIBLE);
            }
            // These are set after playAudio returns. The first timer tick is posted to the main
            // thread, so it runs after this handler finishes and already sees these views and the
            // new voiceLength.
            preDraweeView = draweeView;
            preImageview = imageView;

            // An empty length keeps the previous voiceLength. That value starts at 0, which makes
            // the first tick restore the icons at once. A non-numeric length throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(length)) {
                voiceLength = Integer.valueOf(length);
            }
        });

        // A copy of the handler above; any change to one must be made to the other.
        girlWithVoiceBinder = new GirlWithVoiceBinder(mViewWidth, gameId, controller, getActivity().getApplicationContext());
        girlWithVoiceBinder.setOnVoicePlayClick((path, length, draweeView, imageView) -> {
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
            imageView.setVisibility(View.GONE);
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
            if (!TextUtils.isEmpty(length)) {
                voiceLength = Integer.valueOf(length);
            }
        });

        // The linker returns an index into the binders given to to(): 0 for girlWithVoiceBinder, 1
        // for voiceActorBinder. It ignores position and item, so every card uses the same binder
        // for a given gameId.
        multiTypeAdapter
                .register(RecommendCoachData.class)
                .to(girlWithVoiceBinder, voiceActorBinder)
                .withLinker((position, recommendCoachData) -> {
                    if (gameId != 10) {
                        return 0;
                    } else {
                        return 1;
                    }
                });


        mRecyclerView.setAdapter(multiTypeAdapter);
        mDirectoryOption = new DirectoryOption();
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Two columns, 20 px spacing, with edges included.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true, 0));

        // Preview mode shows the passed list once. It hides the booking icon, sort header,
        // category strip and top frame, and creates no presenter, paging listener or dialog.
        if (previewCoachList != null) {
            quickOndemandImageView.setVisibility(View.GONE);
            items.clear();
            items.addAll(previewCoachList);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();

            // The height is set to 0 as well as GONE.
            ViewGroup.LayoutParams params = cslAll.getLayoutParams();
            params.height = 0;
            cslAll.setLayoutParams(params);
            cslAll.setVisibility(View.GONE);
            llSort.setVisibility(View.GONE);
            topFrameLayout.setVisibility(View.GONE);
        } else {
            mDirectoryPresenter = new DirectoryPresenter();
            mDirectoryPresenter.attachView(this);
            // Paging continues the current query: for a reported page of 1 it requests page 2, and
            // onLoadUserSuccess appends the result to items.
            listener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    mDirectoryOption.setPage(page + 1);
                    mDirectoryPresenter.loadAllData(mDirectoryOption);
                }
            };
            mRecyclerView.addOnScrollListener(listener);

            // The loading dialog is shown right away for the first load. It is hidden in
            // onLoadUserSuccess, onError or onLoadFail.
            dialog = new MaterialDialog.Builder(getContext())
                    .customView(R.layout.item_loading, true)
                    .build();
            onShowProgress();

            currentUser = SharedPreferenceUtil.getUserFromSharedPreference(getActivity());

            // Games 4 and 8 send a server name, each taken from a different preference entry;
            // other games don't set gameServer here.
            if (currentUser.getGame_id() == 4) {
                mDirectoryOption.setGameServer(SharedPreferenceUtil.getServerName(getActivity()));
            } else if (currentUser.getGame_id() == 8) {
                mDirectoryOption.setGameServer(SharedPreferenceUtil.getMobilePubgServerName(getActivity()));
            }

            mDirectoryOption.setGameId(currentUser.getGame_id());

            mDirectoryOption.setSearchCoach(1);
            mDirectoryOption.setSearchPlaymate(1);

            // When the error layout is inflated, its retry button reloads with mDirectoryOption as
            // it stands, page included.
            simpleMultiStateView.setOnInflateListener((state, inflatedView) -> {
                // error state
                if (state == 10004) {
                    button = (Button) inflatedView.findViewById(R.id.getData);
                    button.setOnClickListener(v -> {
                        mDirectoryPresenter.loadAllData(mDirectoryOption);
                    });
                }
            });

            initListener();

            //专业教练
            if (TextUtils.equals(mType, "professional") || TextUtils.equals(mType, "anchor") || TextUtils.equals(mType, "new_coach") || TextUtils.equals(mType, "all_coach") || TextUtils.equals(mType, "app_promote")) {
                // Named types use the sort-tab header. Gender starts at 0 for playmates and 1
                // otherwise; clickFilterConfirm uses the same codes for female checked or not.
                // "app_promote" and "all_coach" override the gender to 2.
                llSort.setVisibility(View.VISIBLE);
                cslAll.setVisibility(View.GONE);
                if (isPlayMate) {
                    mDirectoryOption.setGender(0);
                } else {
                    mDirectoryOption.setGender(1);
                }

                mDirectoryOption.setSearchPlaymate(1);
                mDirectoryOption.setSearchCoach(1);
                mDirectoryOption.setQuery("");

                // Each type narrows the query. "anchor" sets is_anchor, "new_coach" uses mGroup
                // (or "特价" when mGroup is null or empty), "app_promote" uses "最受欢迎", and
                // "professional" sets is_professional.
                if (TextUtils.equals(mType, "anchor")) {
                    mDirectoryOption.setIs_anchor(1);
                    mDirectoryOption.setGroup("");
                } else if (TextUtils.equals(mType, "new_coach")) {
                    if (mGroup != null && !mGroup.equals("")) {
                        mDirectoryOption.setGroup(mGroup);
                    } else {
                        mDirectoryOption.setGroup("特价");
                    }
                } else if (TextUtils.equals(mType, "app_promote")) {
                    mDirectoryOption.setGroup("最受欢迎");
                    mDirectoryOption.setGender(2);
                } else if (TextUtils.equals(mType, "all_coach")) {
                    mDirectoryOption.setGroup("");
                    mDirectoryOption.setGender(2);
                } else {
                    mDirectoryOption.setIs_professional(1);
                    mDirectoryOption.setGroup("");
                }

                // The default tab is highlighted to match lastSortField's starting value "".
                tvSortDefault.setTextColor(getResources().getColor(R.color.primary));

                //加载数据
                mDirectoryPresenter.loadAllData(mDirectoryOption);
            } else {
                // Other types, including null, use the category strip, and getFilterType fetches
                // the slot titles for afterGetFilterType. Playmates with gameId 10 get gender 2
                // and an empty sortDatas for that callback to fill.
                llSort.setVisibility(View.GONE);
                cslAll.setVisibility(View.VISIBLE);
                if (isPlayMate) {
                    if (gameId == 10) {
                        mDirectoryOption.setGender(2);
                        sortDatas = new ArrayList<>();
                    } else {
                        mDirectoryOption.setGender(0);
                    }
                    mDirectoryOption.setQuery("");
                    mDirectoryOption.setSearchCoach(1);
                    mDirectoryOption.setSearchPlaymate(1);
                    mDirectoryPresenter.getFilterType(0, gameId);
                } else {
                    mDirectoryOption.setGender(1);
                    mDirectoryPresenter.getFilterType(1, gameId);
                }
                mDirectoryOption.setGroup("");
                mDirectoryPresenter.loadAllData(mDirectoryOption);
            }

            // Sets the initial slot highlight and the mTextView that slot taps compare against.
            if (TextUtils.equals(mType, "professional")) {
                tvSort2.setTextColor(getResources().getColor(R.color.primary));
                mTextView = tvSort2;
            } else {
                tvSort1.setTextColor(getResources().getColor(R.color.primary));
                mTextView = tvSort1;
            }

            //顶部广告
            mDirectoryPresenter.getQuickOndemandBooking(gameId, isPlayMate);

            // Pulse for the booking icon. It scales between 1 and 0.9 around its bottom-right
            // corner, one second each way, repeating without end.
            AnimationSet animationSet = new AnimationSet(true);
            /*ScaleAnimation(fromX,toX,fromY,toY,pivotXType,pivotXValue,pivotYType,pivotYValue)*/
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.9F, 1, 0.9F, Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 1F);
            scaleAnimation.setDuration(1000);
            animationSet.addAnimation(scaleAnimation);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            quickOndemandImageView.startAnimation(animationSet);
            // loadData returns early unless the fragment is visible, first and prepared. Past that
            // guard it does nothing more, so the load above is what fills the list.
            isPrepared = true;
            loadData();
        }
        return view;
    }

    /**
     * Builds five rows with their sort fields; both price rows share "price" and differ only by
     * position. Choosing a row sets the field and uses "asc" only for position 3, "desc"
     * otherwise, then restarts from page 1. For example, position 4 gives price desc, and position
     * 0 gives field "" desc.
     */
    public void initPopUPWindow() {
        Items item = new Items();
        MultiTypeAdapter popupAdapter = new MultiTypeAdapter(item);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_sort_popup_layout, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rl_popup);

        item.add(new SortData(URLUtil.getLocalResUri(R.drawable.sort_original_grey), "智能", URLUtil.getLocalResUri(R.drawable.sort_original_light), ""));
        item.add(new SortData(URLUtil.getLocalResUri(R.drawable.sort_document_grey), "人气", URLUtil.getLocalResUri(R.drawable.sort_document_light), "monthly_sales"));
        item.add(new SortData(URLUtil.getLocalResUri(R.drawable.sort_video_grey), "实力", URLUtil.getLocalResUri(R.drawable.sort_video_light), "strength"));
        item.add(new SortData(URLUtil.getLocalResUri(R.drawable.sort_video_grey), "价格升序", URLUtil.getLocalResUri(R.drawable.sort_video_light), "price"));
        item.add(new SortData(URLUtil.getLocalResUri(R.drawable.sort_video_grey), "价格降序", URLUtil.getLocalResUri(R.drawable.sort_video_light), "price"));

        SortItemBinder itemBinder = new SortItemBinder();
        popupAdapter.register(SortData.class, itemBinder);
        itemBinder.setItemPositionClicklistener(new OnItemPositionClicklistener() {
            @Override
            public void onClick(int position, String title, Uri imgPath) {
                // Clears the selected flag of the row chosen last time and redraws that row.
                if (lastPosition != -1) {
                    ((SortData) item.get(lastPosition)).setSelected(false);
                    popupAdapter.setItems(item);
                    popupAdapter.notifyItemChanged(lastPosition);
                }
                sort_field = ((SortData) item.get(position)).getSort_field();
                tvSortOrder.setText(title);
                mDirectoryOption.setSortField(sort_field);
                if (position != 3) {
                    mDirectoryOption.setSortOrder("desc");
                } else {
                    mDirectoryOption.setSortOrder("asc");
                }
                // Uses mDirectoryOption and mDirectoryPresenter, which exist only in list mode.
                items.clear();
                multiTypeAdapter.notifyDataSetChanged();
                mDirectoryOption.setPage(1);
                mDirectoryPresenter.loadAllData(mDirectoryOption);
                lastPosition = position;
                // Dismissing fires the dismiss listener, which rotates the arrow back.
                popupWindow.dismiss();
            }
        });

        popupAdapter.setItems(item);
        recyclerView.setAdapter(popupAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        popupAdapter.notifyDataSetChanged();
        // The last argument makes the popup focusable, so a touch outside closes it and triggers
        // the same dismiss listener.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            arrowDownAnimation();
        });
    }

    /**
     * Rotates the arrow up and anchors the popup below llSortLayout.
     */
    public void showPopUpWindow() {
        arrowUpAnimation();
        popupWindow.showAsDropDown(llSortLayout);
    }

    /**
     * Each call sets a 200 ms duration and starts the animator again.
     */
    public void arrowUpAnimation() {
        arrowUp.setDuration(200).start();
    }

    public void arrowDownAnimation() {
        arrowDown.setDuration(200).start();
    }

    /**
     * Only hiding matters here: if a sample is playing, the timer, player and icons are torn down
     * as in the RxBus handler. This can run before onCreateView, when mPlayer is null, so nothing
     * is touched then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

        } else {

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
    }

    /**
     * Needs all three inherited flags to pass; isFirst is cleared by onLoadUserSuccess.
     */
    @Override
    protected void loadData() {
        if (!isVisiable || !isFirst || !isPrepared) {
            return;
        } else {
            if (isFirst) {
            }
        }
    }

    /**
     * Creates a fresh player and prepares it asynchronously; playback starts in the prepared
     * listener. The timer ticks each second and swaps the icons back once voiceLength seconds have
     * passed, independently of playback. When playback completes, the player is released and
     * mPlayer is set to null.
     */
    public void playAudio(String path) throws IOException {
        mPlayer = new MediaPlayer();
        // The start time is taken before setDataSource, so preparation counts towards elapsed
        // time.
        long time = System.currentTimeMillis();
        mPlayer.setDataSource(path);
        mPlayer.setOnPreparedListener(mp -> {
            mPlayer.start();
        });
        // The interval is subscribed on the io scheduler and observed on the main thread, because
        // onNext touches views.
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
                        // Elapsed whole seconds are counted from this call, including preparation
                        // time; with voiceLength 5, the first tick 5 s or more in swaps the icons
                        // back and stops the timer.
                        if ((System.currentTimeMillis() - time) / 1000 >= voiceLength) {
                            preDraweeView.setVisibility(View.GONE);
                            preImageview.setVisibility(View.VISIBLE);
                            // Ends only this timer. mPlayer is left to its completion listener or
                            // to the stop paths.
                            unsubscribe();
                        }
                    }
                });
        // Releasing on completion and nulling mPlayer lets later stop paths skip this player.
        mPlayer.setOnCompletionListener(mp -> {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        });
        // Returns before preparation finishes; any error in setDataSource has already been thrown
        // by this point.
        mPlayer.prepareAsync();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The default tab passes "", which matches lastSortField's starting value.
     */
    @OnClick(R.id.tv_sort_default)
    void onDefaultClick() {
        defaultSorting(tvSortDefault, "");
    }

    @OnClick(R.id.tv_sort_populary)
    void onPopularyClick() {
        defaultSorting(tvSortPopulary, "monthly_sales");
    }

    @OnClick(R.id.tv_sort_strength)
    void onStrengthClick() {
        defaultSorting(tvSortStrength, "strength");
    }

    /**
     * Price goes through processSorting, which flips the order when tapped again.
     */
    @OnClick(R.id.ll_sort_price)
    void onPriceClick() {
        processSorting(tvSortPrice, "price");
    }

    /**
     * Slot taps compare against mTextView, which is set only in list mode.
     */
    @OnClick(R.id.ll_btn1)
    void onSort1Click() {
        defaultSorting(tvSort1);
    }

    @OnClick(R.id.ll_btn2)
    void onSort2Click() {
        defaultSorting(tvSort2);
    }

    @OnClick(R.id.ll_btn3)
    void onSort3Click() {
        defaultSorting(tvSort3);
    }

    @OnClick(R.id.ll_btn4)
    void onSort4Click() {
        defaultSorting(tvSort4);
    }

    @OnClick(R.id.ll_btn5)
    void onSort5Click() {
        defaultSorting(tvSort5);
    }

    /**
     * The slot's index in textViews picks its entry in sortDatas. Nothing happens if sortDatas is
     * null or has no entry for the slot; with three entries, a tap on slot 4 (index 3) returns
     * since 3 >= 3. A new choice queries by that entry's tag, with gender 2, from page 1.
     */
    public void VoiceActorSorting(TextView textView) {
        if (sortDatas == null || textViews.indexOf(textView) >= sortDatas.size()) {
            return;
        }
        if (!TextUtils.equals(mTextView.getText().toString(), textView.getText().toString())) {
            resetButton();
            mTextView = textView;
            textView.setTextColor(getResources().getColor(R.color.primary));
            items.clear();
            multiTypeAdapter.notifyDataSetChanged();
            mDirectoryOption.setPage(1);
            mDirectoryOption.setSearchPlaymate(1);
            mDirectoryOption.setSearchCoach(1);
            mDirectoryOption.setGame_servers(sortDatas.get(textViews.indexOf(textView)).getTag());
            mDirectoryOption.setGender(2);
            mDirectoryPresenter.loadAllData(mDirectoryOption);
        }
    }

    /**
     * For games other than 10, the slot label is mapped to flags. "全部" clears both flags and the
     * group, "职业" sets is_professional, "主播" sets is_anchor, and "新秀" sets group "特价". Other
     * labels leave the flags unchanged but still reload.
     */
    public void defaultSorting(TextView textView) {
        if (gameId == 10) {
            VoiceActorSorting(textView);
        } else {
            if (!TextUtils.equals(mTextView.getText().toString(), textView.getText().toString())) {
                resetButton();
                mTextView = textView;
                textView.setTextColor(getResources().getColor(R.color.primary));
                items.clear();
                multiTypeAdapter.notifyDataSetChanged();
                mDirectoryOption.setPage(1);
                switch (textView.getText().toString()) {
                    case "全部":
                        mDirectoryOption.setIs_professional(0);
                        mDirectoryOption.setIs_anchor(0);
                        mDirectoryOption.setGroup("");
                        break;
                    case "职业":
                        mDirectoryOption.setIs_professional(1);
                        mDirectoryOption.setIs_anchor(0);
                        mDirectoryOption.setGroup("");
                        break;

                    case "主播":
                        mDirectoryOption.setIs_professional(0);
                        mDirectoryOption.setIs_anchor(1);
                        mDirectoryOption.setGroup("");
                        break;
                    case "新秀":
                        mDirectoryOption.setIs_professional(0);
                        mDirectoryOption.setIs_anchor(0);
                        mDirectoryOption.setGroup("特价");
                        break;
                    default:
                        break;
                }
                mDirectoryPresenter.loadAllData(mDirectoryOption);
            }
        }
    }

    /**
     * Ignores a tap on the field already active. Otherwise it resets the sort order, hides the
     * price arrow and restarts from page 1.
     */
    public void defaultSorting(TextView btn, String sortFiled) {
        if (!lastSortField.equals(sortFiled)) {
            resetButton();
            mDirectoryOption.resetSortOrder();
            lastSortField = sortFiled;
            btn.setTextColor(getResources().getColor(R.color.primary));
            ivPrice.setVisibility(View.GONE);
            items.clear();
            multiTypeAdapter.notifyDataSetChanged();
            mDirectoryOption.setSortField(sortFiled);
            mDirectoryOption.setPage(1);
            mDirectoryPresenter.loadAllData(mDirectoryOption);
        }
    }

    /**
     * Always reloads. The first tap on a field resets the order and a repeat tap toggles it; the
     * arrow icon then shows the resulting order. resetButton runs first so only this tab stays
     * highlighted.
     */
    private void processSorting(TextView btn, String sortFiled) {
        resetButton();
        if (!lastSortField.equals(sortFiled)) {
            mDirectoryOption.resetSortOrder();
            lastSortField = sortFiled;
        } else {
            mDirectoryOption.toggleSortOrder();
        }

        btn.setTextColor(getResources().getColor(R.color.primary));
        ivPrice.setVisibility(View.VISIBLE);
        ivPrice.setBackground(getResources().getDrawable(getArrowIconName()));
        items.clear();
        multiTypeAdapter.notifyDataSetChanged();
        mDirectoryOption.setSortField(sortFiled);
        mDirectoryOption.setPage(1);
        mDirectoryPresenter.loadAllData(mDirectoryOption);
    }

    /**
     * "asc" shows sort_up, and any other order shows sort_down.
     */
    private int getArrowIconName() {
        return mDirectoryOption.getSortOrder().equals("asc") ?
                R.drawable.sort_up :
                R.drawable.sort_down;
    }

    /**
     * Skipped when the dialog is already showing. Otherwise it attaches a fresh auto-playing
     * controller for the loading gif before showing.
     */
    @Override
    public void onShowProgress() {
        if (!dialog.isShowing()) {
            Uri loading_gif = new Uri.Builder()
                    .scheme("res")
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

    /**
     * Appends this page's mix to items, so paging adds to earlier pages and a new query must clear
     * items first. Once the view is unbound, textDirectoryMessage is null and the call only clears
     * isFirst, leaving the dialog as it was.
     */
    @Override
    public void onLoadUserSuccess(DiscoverData directoryUsersData) {
        isFirst = false;
        if (textDirectoryMessage != null) {
            textDirectoryMessage.setVisibility(View.GONE);
            for (DiscoverData.MixBean data : directoryUsersData.getMix()) {
                items.add(new RecommendCoachData(data));
            }
            if (items.size() > 0) {
                // content state
                simpleMultiStateView.setViewState(10001);
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();
            } else {
                // empty state
                simpleMultiStateView.setViewState(10003);
            }
            onHideProgress();
        }
    }


    /**
     * The message appears only when nothing is listed, so a failed later page keeps the cards
     * already shown.
     */
    @Override
    public void onError(String s) {
        if (multiTypeAdapter.getItemCount() == 0 && textDirectoryMessage != null) {
            textDirectoryMessage.setText("暂时没有找到符合要求的教练~试试其他人吧~");
            textDirectoryMessage.setVisibility(View.VISIBLE);
        }
        onHideProgress();
    }

    /**
     * Copied into sortDatas only when that list exists and is empty, so the first result is kept.
     * Entry i fills slot i + 1 and shows its badge when on sale; the loop expects at most five
     * entries, one per slot.
     */
    @Override
    public void afterGetFilterType(List<DirectorySortData> directorySortDatas) {
        if(sortDatas!=null&&sortDatas.size()==0){
            sortDatas.addAll(directorySortDatas);
        }
        for (int i = 0; i < directorySortDatas.size(); i++) {
            textViews.get(i).setVisibility(View.VISIBLE);
            textViews.get(i).setText(directorySortDatas.get(i).getTitle());
            if (directorySortDatas.get(i).isOnsale()) {
                imageViews.get(i).setVisibility(View.VISIBLE);
            } else {
                imageViews.get(i).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Tapping the icon sends bookingData over RxBus to its subscribers and then finishes the
     * hosting activity.
     */
    @Override
    public void afterGetQuickOndemandBookingType(final QuickOndemandBookingData bookingData) {
        quickOndemandImageView.setImageURI(URLUtil.getImageCDNURI(bookingData.getIcon()));
        quickOndemandImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().send(bookingData);
                getActivity().finish();
            }
        });
    }

    /**
     * Skipped once the view is unbound. The error layout's retry button was hooked up in
     * onCreateView.
     */
    @Override
    public void onLoadFail() {
        if (simpleMultiStateView != null) {
            dialog.dismiss();
            // error state
            simpleMultiStateView.setViewState(10004);
        }
    }

    /**
     * Only updates the flag; mDirectoryOption and the header chosen in onCreateView keep their
     * values.
     */
    public void updateGetPallGirlView() {
        isPlayMate = true;
    }

    /**
     * Clears the highlight on whichever row is visible: the tabs when llSort shows, otherwise the
     * five slots.
     */
    private void resetButton() {
        if (llSort.getVisibility() == View.VISIBLE) {
            tvSortDefault.setTextColor(getResources().getColor(R.color.little_text));
            tvSortPopulary.setTextColor(getResources().getColor(R.color.little_text));
            tvSortStrength.setTextColor(getResources().getColor(R.color.little_text));
            tvSortPrice.setTextColor(getResources().getColor(R.color.little_text));
        }else{
            tvSort1.setTextColor(getResources().getColor(R.color.little_text));
            tvSort2.setTextColor(getResources().getColor(R.color.little_text));
            tvSort3.setTextColor(getResources().getColor(R.color.little_text));
            tvSort4.setTextColor(getResources().getColor(R.color.little_text));
            tvSort5.setTextColor(getResources().getColor(R.color.little_text));
        }
    }

    /**
     * Reloads from page 1 with searchCoach set to 1 and everything else in mDirectoryOption
     * unchanged.
     */
    public void filter() {

        mDirectoryOption.setSearchCoach(1);
        mDirectoryOption.setPage(1);
        items.clear();
        mDirectoryPresenter.loadAllData(mDirectoryOption);
        multiTypeAdapter.notifyDataSetChanged();
    }


    /**
     * Sets the group to "all" without reloading; the next query carries it.
     */
    public void updateBar() {
        resetGroup();
    }


    private void resetGroup() {
        mDirectoryOption.setGroup("all");
    }


    /**
     * The teach-type buttons set both search flags; if none is checked, the flags keep their
     * previous values. For gender, female gives 0 and anything else 1, and the all button then
     * overrides it to 2.
     */
    @OnClick(R.id.button_filter_confirm)
    public void clickFilterConfirm() {
        mDirectoryOption.setPage(1);
        if (mTeachTypeTeach.isChecked()) {
            mDirectoryOption.setSearchCoach(1);
            mDirectoryOption.setSearchPlaymate(0);
        }

        if (mTeachTypePlay.isChecked()) {
            mDirectoryOption.setSearchCoach(0);
            mDirectoryOption.setSearchPlaymate(1);
        }

        if (mTeachTypeAll.isChecked()) {
            mDirectoryOption.setSearchCoach(1);
            mDirectoryOption.setSearchPlaymate(1);
        }

        if (mFemale.isChecked()){
            mDirectoryOption.setGender(0);
        }else{
            mDirectoryOption.setGender(1);
        }

        if (mGenderAll.isChecked()){
            mDirectoryOption.setGender(2);
        }
        items.clear();
        multiTypeAdapter.notifyDataSetChanged();
        mDirectoryPresenter.loadAllData(mDirectoryOption);
    }

    /**
     * Empty; onCreateView calls it in list mode.
     */
    public void initListener() {
    }


    /**
     * Unbinding nulls the view fields, and the arrow animators are cancelled because they hold
     * ivArrow. The RxBus subscription is kept until onDestroy or the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (arrowUp != null) {
            arrowUp.cancel();
        }
        if (arrowDown != null) {
            arrowDown.cancel();
        }

    }

    /**
     * RxBus subscription created in onCreateView and handled there for FragmentIsVisiableEvent.
     */
    Subscription mSubscription;

    /**
     * Detaches the presenter from this view, stops the timer, releases the player and drops the
     * bus subscription. unbind runs here a second time after onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDirectoryPresenter != null) {
            mDirectoryPresenter.detachView();
        }
        ButterKnife.unbind(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        RxBus.getDefault().unSubscribe(mSubscription);

    }
}
