/*
 * Shows a paged, sortable list of coach and playmate entries in a RecyclerView and lets the user
 * narrow it from a side drawer of gender and teaching-type options. A single DirectoryOption
 * carries the query state: game id, page, sort field and order, gender, and coach and playmate
 * flags. Every change ends in DirectoryPresenter.loadData with that option, and results come back
 * through the DirectoryMvpView callbacks, which append rows to the shared items list. Sorting and
 * filtering clear the list and reset the page to 1 before loading. Scrolling only raises the page,
 * so new rows are appended. An RxBus event can also apply a preset filter.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ClickPallGirlEvent;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.QuickOndemandBookingData;
import com.garralix.gogosuandroid.model.Directory.DirectoryOption;
import com.garralix.gogosuandroid.model.Directory.DirectorySortData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.search.Search.SearchActivity;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.android.gms.analytics.HitBuilders;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DirectoryFragment extends Fragment implements DirectoryMvpView {

    @Bind(R.id.view_directory)
    RecyclerView mRecyclerView;

    @Bind(R.id.section_directory_sorting)
    LinearLayout mDirectorySortingSection;

    @Bind(R.id.button_directory_sort_default)
    TextView button_directory_sort_default;

    @Bind(R.id.button_directory_sort_collect)
    TextView button_directory_sort_strength;

    @Bind(R.id.button_directory_sort_price)
    TextView button_directory_sort_price;

    @Bind(R.id.button_directory_sort_review)
    TextView button_directory_sort_review;

    @Bind(R.id.button_directory_sort_popular)
    TextView button_directory_sort_popularity;

    @Bind(R.id.search_layout)
    LinearLayout search_layout;

    @Bind(R.id.checkbox_gender_all)
    RadioButton mGenderAll;

    @Bind(R.id.checkbox_gender_female)
    RadioButton mFemale;

    @Bind(R.id.checkbox_gender_male)
    RadioButton mMale;


    @Bind(R.id.layout_teach_type)
    RadioGroup mTeachType;

    @Bind(R.id.radio_teach_type_teach)
    RadioButton mTeachTypeTeach;

    @Bind(R.id.radio_teach_type_play)
    RadioButton mTeachTypePlay;

    @Bind(R.id.radio_teach_type_all)
    RadioButton mTeachTypeAll;

    @Bind(R.id.text_directory_message)
    TextView textDirectoryMessage;

    @Bind(R.id.layout_filter_side_bar)
    RelativeLayout mFilterSideBar;

    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    private ActionBarDrawerToggle mDrawerToggle;
    private MaterialDialog dialog;
    DirectoryPresenter mDirectoryPresenter;
    DirectoryOption mDirectoryOption;
    private User currentUser;
    /**
     * Sort field of the last accepted sort click. It starts empty, which equals the field the
     * default sort button passes, so tapping that button before any other sort does nothing.
     */
    private String lastSortField = "";


    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    Button button;
    /**
     * The single list the adapter renders. The load callbacks append to it and the sort and filter
     * paths clear it, so the adapter is notified after each change.
     */
    Items items;
    private MultiTypeAdapter multiTypeAdapter;
    Subscription mSubscription;


    public static DirectoryFragment newInstance() {
        DirectoryFragment fragment = new DirectoryFragment();
        return fragment;
    }

    public DirectoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Binds views, creates the adapter, presenter and DirectoryOption, and sends the first load.
     * The option gets its game id and both search flags before that first loadData call.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_directory, container, false);
        // Must precede any use of a @Bind field; mRecyclerView is null until this call.
        ButterKnife.bind(this, rootView);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        mRecyclerView.setAdapter(multiTypeAdapter);
        mDirectoryPresenter = new DirectoryPresenter();
        mDirectoryOption = new DirectoryOption();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Requests one page past the one the listener reports; for example, a report of
                // page 1 asks for page 2. The same option object is reused, so the sort and filter
                // choices carry over.
                mDirectoryOption.setPage(page + 1);
                mDirectoryPresenter.loadData(mDirectoryOption);
            }
        });
        // One progress dialog is built here and reused by onShowProgress and onHideProgress.
        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        mDirectoryPresenter.attachView(this);
        currentUser = SharedPreferenceUtil.getUserFromSharedPreference(getActivity());
        // Narrows the directory to the saved user's game. Coach and playmate searches both start
        // enabled, matching the 'all' teach type checked below.
        mDirectoryOption.setGameId(currentUser.getGame_id());
        mDirectoryOption.setSearchCoach(1);
        mDirectoryOption.setSearchPlaymate(1);
        mDirectoryPresenter.loadData(mDirectoryOption);
        // updateBar sets the group to 'all' only after loadData was already called above.
        updateBar();
        mGenderAll.setChecked(true);
        mTeachTypeAll.setChecked(true);
        // Locked closed, so swiping does not open the drawer; clickFilterIcon opens it explicitly.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Error state view offers a retry button
        simpleMultiStateView.setOnInflateListener((viewState, view) -> {
                // When the state view inflates its 10004 layout, the retry button there reloads
                // with the current option, keeping the page, sort and filters.
                if (viewState == 10004) {
                    button = (Button) view.findViewById(R.id.getData);
                    button.setOnClickListener(view1 -> {
                        mDirectoryPresenter.loadData(mDirectoryOption);
                    });

                }
        });

        // Bus events are observed on the main thread because the handler changes views.
        mSubscription = RxBus.getDefault()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Applies a preset filter, female and play only, through the same path as the
                    // confirm button. It yields gender 0 and coach 0 / playmate 1 only if checking
                    // these two clears mGenderAll and mTeachTypeAll. If either of those stayed
                    // checked, its later check in clickFilterConfirm would win.
                    if (event instanceof ClickPallGirlEvent) {
                        mFemale.setChecked(true);
                        mTeachTypePlay.setChecked(true);
                        clickFilterConfirm();
                    }
                });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this fragment after it is destroyed. The checks let this
        // run when no subscription exists or it has already ended.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void updateBar() {
        resetGroup();
        updateSidebarGroups();
    }

    private void resetGroup() {
        mDirectoryOption.setGroup("all");
    }


    @OnClick(R.id.search_layout)
    void onClickSearchView() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * Turns the drawer's checked options into query values and restarts from page 1. The ifs run
     * in order and later ones overwrite earlier ones: with teach-type all checked, coach and
     * playmate both become 1 whatever else is set.
     */
    @OnClick(R.id.button_filter_confirm)
    public void clickFilterConfirm() {
        mDrawerLayout.closeDrawer(mFilterSideBar);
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

        // Female gives 0 and anything else gives 1, then all-genders overrides with 2. For
        // example, male checked gives 1 and all checked gives 2.
        if (mFemale.isChecked()) {
            mDirectoryOption.setGender(0);
        } else {
            mDirectoryOption.setGender(1);
        }

        if (mGenderAll.isChecked()) {
            mDirectoryOption.setGender(2);
        }

        // Clearing first keeps the page-1 results from being appended after the old rows, since
        // onLoadUserSuccess only adds.
        items.clear();
        multiTypeAdapter.notifyDataSetChanged();
        mDirectoryPresenter.loadData(mDirectoryOption);

    }

    @OnClick(R.id.button_filter)
    public void clickFilterIcon() {
        mDrawerLayout.openDrawer(mFilterSideBar);
    }

    /**
     * Up arrow for "asc", down arrow for any other order value.
     */
    private int getArrowIconName() {
        return mDirectoryOption.getSortOrder().equals("asc") ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
    }

    /**
     * Returns all five sort buttons to plain text color with no arrow, so only the button just
     * clicked ends up highlighted.
     */
    private void resetButton() {
        button_directory_sort_price.setTextColor(getResources().getColor(R.color.text));
        button_directory_sort_review.setTextColor(getResources().getColor(R.color.text));
        button_directory_sort_default.setTextColor(getResources().getColor(R.color.text));
        button_directory_sort_strength.setTextColor(getResources().getColor(R.color.text));
        button_directory_sort_popularity.setTextColor(getResources().getColor(R.color.text));

        button_directory_sort_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        button_directory_sort_review.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        button_directory_sort_default.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        button_directory_sort_strength.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        button_directory_sort_popularity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @OnClick(R.id.button_directory_sort_default)
    public void clickDefaultSort() {
        App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("android_directoryFilter").setAction("android_orderByPopularity").build());
        defaultSorting(button_directory_sort_default, "");
    }

    @OnClick(R.id.button_directory_sort_price)
    public void clickPriceSort() {

        App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("android_directoryFilter").setAction("android_orderByPrice").build());
        processSorting(button_directory_sort_price, "price");

    }

    @OnClick(R.id.button_directory_sort_review)
    public void clickReviewSort() {
        App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("android_directoryFilter").setAction("android_orderByReview").build());
        defaultSorting(button_directory_sort_review, "review");
    }


    @OnClick(R.id.button_directory_sort_popular)
    public void clickPopularitySort() {

        App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("android_directoryFilter").setAction("android_orderByReview").build());
        defaultSorting(button_directory_sort_popularity, "popularity");
    }

    @OnClick(R.id.button_directory_sort_collect)
    public void clickStrengthSort() {

        App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("android_directoryFilter").setAction("android_orderByStrength").build());
        defaultSorting(button_directory_sort_strength, "strength");
    }

    /**
     * Used by every sort button except price. A click on a new field resets the order, highlights
     * the button with a fixed down arrow, clears the list and reloads page 1. A repeat click on
     * the same field does nothing, so the order is never toggled here.
     */
    public void defaultSorting(TextView btn, String sortField) {

        if (!lastSortField.equals(sortField)) {
            // Different field
            resetButton();
            mDirectoryOption.resetSortOrder();
            lastSortField = sortField;
            btn.setTextColor(getResources().getColor(R.color.price));

            Drawable leftDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_down, null);
            btn.setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null);

            items.clear();
            multiTypeAdapter.notifyDataSetChanged();
            // Set the sort field
            mDirectoryOption.setSortField(sortField);
            mDirectoryOption.setPage(1);
            mDirectoryPresenter.loadData(mDirectoryOption);
        }

    }


    /**
     * On the first price click, this resets the order. A repeat click toggles it instead, and
     * every click reloads page 1. For example, price then price again gives a reset, then a
     * toggle, with the arrow redrawn from the order each time.
     */
    private void processSorting(TextView btn, String sortField) {

        resetButton();
        if (!lastSortField.equals(sortField)) {

            // Different field
            mDirectoryOption.resetSortOrder();
            lastSortField = sortField;
        } else {
            //same field toggle sort.
            mDirectoryOption.toggleSortOrder();
        }

        // Show the arrow in the button and highlight the text
        btn.setTextColor(getResources().getColor(R.color.price));
        // The arrow is chosen after the order is updated, so it shows the order about to be sent.
        Drawable leftDrawable = ResourcesCompat.getDrawable(getResources(), getArrowIconName(), null);
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null);


        items.clear();
        multiTypeAdapter.notifyDataSetChanged();
        // Set the sort field
        mDirectoryOption.setSortField(sortField);
        mDirectoryOption.setPage(1);
        mDirectoryPresenter.loadData(mDirectoryOption);
    }


    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    /**
     * Hides the empty message and appends each mix entry as a RecommendCoachData row. Appending is
     * what lets later pages extend the list.
     */
    @Override
    public void onLoadUserSuccess(DiscoverData discoverData) {
        textDirectoryMessage.setVisibility(View.GONE);

        for (DiscoverData.MixBean data : discoverData.getMix()) {
            items.add(new RecommendCoachData(data));
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetQuickOndemandBookingType(QuickOndemandBookingData bookingData) {

    }

    @Override
    public void afterGetFilterType(List<DirectorySortData> strings) {

    }

    /**
     * Dismisses the dialog and switches to state 10004, whose layout carries the retry button
     * wired in onCreateView.
     */
    @Override
    public void onLoadFail() {
            dialog.dismiss();
            if(simpleMultiStateView!=null){
                simpleMultiStateView.setViewState(10004);
            }
    }

    /**
     * Shows a fixed empty-list message only when no rows are displayed, so an error on a later
     * page leaves the earlier rows in place. errorMsg itself is not shown.
     */
    @Override
    public void onError(String errorMsg) {

        if (multiTypeAdapter.getItemCount() == 0) {
            textDirectoryMessage.setText("暂时没有找到符合要求的教练~试试其他人吧~");
            textDirectoryMessage.setVisibility(View.VISIBLE);
        }
    }

    public void updateSidebarGroups() {
        float density = getResources().getDisplayMetrics().density;
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        int m = (int) (4 * density);
        params.setMargins(0, m, 16, m);

    }

}
