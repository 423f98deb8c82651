/*
 * Lists the user's bookmarked coaches, filtered by the bookmark type passed as an intent extra.
 * initViews reads the type, attaches the presenter, starts a load and builds the adapter. The
 * presenter answers through showCoach or onLoadFail, which switch the multi-state view between
 * content, empty and failure layouts. The failure layout's button starts the same load again.
 * Three click handlers open the coach's profile screen, each with different extras.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getcoachbookmark;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkCoachData;
import com.garralix.gogosuandroid.model.Directory.DirectoryUserData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.directory.ManWithVoiceBinder;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.google.android.gms.analytics.HitBuilders;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class GetCoachBookmarkActivity extends BaseAbsActivity implements GetCoachBookmarkMvpView {

    GetCoachBookmarkPresenter mPresenter;
    /**
     * The adapter's backing list; showCoach appends converted coaches to it.
     */
    Items items;
    String title;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Set only once the failure layout has been inflated.
     */
    Button button;
    ManWithVoiceBinder manBinder;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.recyclerView_coach_bookmark)
    RecyclerView mRecyclerView;

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_get_coach_bookmark;
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        // the bookmark type decides which coaches are listed and is shown as the title
        title = getIntent().getStringExtra("COACH_BOOKMARK_TYPE");

        mPresenter = new GetCoachBookmarkPresenter();
        mPresenter.attachView(this);
        mPresenter.getCoachBookmark();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // A res: scheme URI whose path is the drawable's resource id lets Fresco load a bundled
        // animated image.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.voicegif))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        // One auto-playing controller is handed to the binder that draws each coach row.
        manBinder = new ManWithVoiceBinder(controller);
        // Only RecommendCoachData has a binder, so showCoach converts every coach to that type
        // before adding it.
        multiTypeAdapter.register(RecommendCoachData.class, manBinder);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setAdapter(multiTypeAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The retry button lives inside the failure layout, so it can only be found and wired
        // after that layout is inflated.
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(final int stateId, final View inflatedView) {
                // the load-failure state offers a retry button
                if (stateId == 10004) {
                    button = (Button) inflatedView.findViewById(R.id.getData);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            mPresenter.getCoachBookmark();
                        }
                    });
                }
            }
        });
    }
    @Override
    public void initToolBar() {
        // The built-in title is hidden because the bookmark type is shown in the custom title view
        // instead.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        mToolbarTitle.setText(title);
    }

    /**
     * The presenter's progress and error callbacks do nothing here; a failed load is shown through
     * onLoadFail.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(final String errorMsg) {

    }

    @Override
    public void onLoadFail() {
        // loadData fail
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }
    // show coach view recyclerview
    @Override
    public void showCoach(List<GetBookmarkCoachData> data) {
        // The field is null after unbind, so a late presenter reply returns without touching
        // views.
        if (simpleMultiStateView == null) {
            return;
        }
        // show the content state
        simpleMultiStateView.setViewState(10001);
        // keep only the coaches matching the bookmark type by gender
        for (GetBookmarkCoachData coach : data) {
            // followed experts: gender 1
            if (TextUtils.equals(title, "关注高手") && coach.getGender() == 1) {
                // The coach is wrapped in DirectoryUserData, then in RecommendCoachData with its
                // game id, to match the registered row type.
                DirectoryUserData directoryUserData = new DirectoryUserData(coach);
                RecommendCoachData coachData = new RecommendCoachData(directoryUserData,
                        directoryUserData.getGameId());
                items.add(coachData);
            }
            // followed goddesses: gender 0
            else if (TextUtils.equals(title, "关注女神") && coach.getGender() == 0) {
                DirectoryUserData directoryUserData = new DirectoryUserData(coach);
                RecommendCoachData coachData = new RecommendCoachData(directoryUserData,
                        directoryUserData.getGameId());
                items.add(coachData);
            }
        }
        // If the title matches neither of the two strings, every coach is skipped and the empty
        // state appears. With the first title, a list holding only gender-0 coaches also ends
        // here.
        if (items.size() == 0) {
            // nothing matched: show the empty state
            simpleMultiStateView.setViewState(10003);
        } else {
            // The list given to setItems is the one the adapter was built with;
            // notifyDataSetChanged redraws the rows.
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the profile screen on tab 1. The coach name falls back to the username when no name is
     * set, and both ids are sent as strings.
     */
    public void onClickPriceLayout(GetBookmarkCoachData item) {
        Intent mIntent = new Intent(this, UserIntroActicity.class);
        mIntent.putExtra("USER_PROFILE_SELECTED_TAB", 1);
        mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(item.getUser_id()));
        mIntent.putExtra("KEY_DIRECTORY_COACHNAME", item.getName() != null ? item.getName() : item.getUsername());
        mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(item.getGame_id()));
        startActivity(mIntent);
    }

    /**
     * Same extras as onClickPriceLayout, but the profile opens on tab 2.
     */
    public void onClickReviewLayout(GetBookmarkCoachData item) {
        Intent mIntent = new Intent(this, UserIntroActicity.class);
        mIntent.putExtra("USER_PROFILE_SELECTED_TAB", 2);
        mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(item.getUser_id()));
        mIntent.putExtra("KEY_DIRECTORY_COACHNAME", item.getName() != null ? item.getName() : item.getUsername());
        mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(item.getGame_id()));
        startActivity(mIntent);
    }


    /**
     * Sends a favourite flag of 1 instead of a tab index.
     */
    public void onClickInfoLayout(GetBookmarkCoachData item) {
        //open user intro activity when item clicked
        Intent intent = new Intent(this, UserIntroActicity.class);
        intent.putExtra("KEY_DIRECTORY_IS_USER_FAVOURITE", 1);
        intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(item.getUser_id()));
        intent.putExtra("KEY_DIRECTORY_COACHNAME", item.getName() != null ? item.getName() : item.getUsername());
        intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(item.getGame_id()));
        startActivity(intent);
        // After the profile screen is started, an analytics event labelled with the coach's slug
        // is sent through the base activity's tracker.
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_openProfile")
                .setLabel(item.getSlug())
                .build());
    }

}
