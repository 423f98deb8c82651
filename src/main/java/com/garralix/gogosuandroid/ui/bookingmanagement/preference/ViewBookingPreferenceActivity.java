/*
 * Shows the learner's preferences for one booking. initViews reads the booking id from the
 * launching intent, creates and attaches a ViewBookingPreferencePresenter and requests the
 * preference. Results come back through afterLoadBookingPreference or onLoadFail. A
 * SimpleMultiStateView switches between states, and its error layout gets a retry button that
 * repeats the request with the same id. onDestroy detaches the presenter.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.preference;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.BookingPreferenceData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class ViewBookingPreferenceActivity extends BaseAbsActivity implements ViewBookingPreferenceMvpView {


    @Bind(R.id.textView_comment)
    TextView mComment;

    @Bind(R.id.textView_hero)
    TextView mHero;

    @Bind(R.id.textView_method)
    TextView mMethod;

    @Bind(R.id.textView_rank)
    TextView mRank;

    @Bind(R.id.textView_title_rank)
    TextView mRankTitle;

    @Bind(R.id.textView_position)
    TextView mPosition;

    @Bind(R.id.textView_learner_game_id)
    TextView mLearnerGameId;

    @Bind(R.id.text_title_learner_game_id)
    TextView mLearnerGameIdTitle;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;


    private ViewBookingPreferencePresenter mPresenter;
    /**
     * Holds "0" only until initViews replaces it with the intent extra. The retry click reuses
     * whatever value is stored here.
     */
    private String bookingId = "0";
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;


    /**
     * Stays null until the error state is inflated, then holds that layout's getData button.
     */
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_booking_preference;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // If the extra is missing, String.valueOf turns the null String into the text "null", and
        // that text is what gets requested.
        bookingId = String.valueOf(getIntent().getStringExtra("BOOKING_MANAGEMENT_BOOKING_ID"));
        // The presenter is attached before the first request so its callbacks can reach this view.
        // The request starts before the inflate listener below is registered.
        mPresenter = new ViewBookingPreferencePresenter();
        mPresenter.attachView(this);
        mPresenter.getBookingPreference(bookingId);
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int state, View view) {
                switch (state) {
                    // error state: wire up the retry button
                    case 10004:
                        // The button is looked up inside the just-inflated error view, not the
                        // activity layout, so it exists only once state 10004 has been shown.
                        button = (Button) view.findViewById(R.id.getData);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.getBookingPreference(bookingId);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * The navigation arrow finishes the activity rather than navigating anywhere.
     */
    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.setTitle(R.string.title_booking_preference);

    }

    /**
     * Progress and error-message callbacks do nothing here. Only onLoadFail changes what the
     * screen shows.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {
        // Guards against the callback arriving when the container field is null, for example after
        // unbinding.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void afterLoadBookingPreference(BookingPreferenceData data) {
        // Sets state 10001 on the container before filling the fields, then writes the titles and
        // values.
        simpleMultiStateView.setViewState(10001);
        // game_id picks which title strings label the id and rank rows. For example, 2 selects
        // title_booking_preference_lol_info and title_booking_preference_lol_rank. Any id other
        // than 1, 2 or 3 leaves both titles as the layout defines them.
        if (data.getDetail().getGame_id() == 1) {
            mLearnerGameIdTitle.setText(getResources().getString(R.string.title_booking_preference_dota2_id));
            mRankTitle.setText(getResources().getString(R.string.title_booking_preference_dota2_rank));
        } else if (data.getDetail().getGame_id() == 2) {
            mLearnerGameIdTitle.setText(getResources().getString(R.string.title_booking_preference_lol_info));
            mRankTitle.setText(getResources().getString(R.string.title_booking_preference_lol_rank));
        } else if (data.getDetail().getGame_id() == 3) {
            mLearnerGameIdTitle.setText(getResources().getString(R.string.title_booking_preference_overwatch_info));
            mRankTitle.setText(getResources().getString(R.string.title_booking_preference_overwatch_rank));

        }
        // These six values are written for every game id, each read again through
        // data.getDetail().
        mLearnerGameId.setText(data.getDetail().getLearner_game_id());
        mHero.setText(data.getDetail().getHero());
        mPosition.setText(data.getDetail().getPosition());
        mRank.setText(data.getDetail().getRank());
        mMethod.setText(data.getDetail().getMethod());
        mComment.setText(data.getDetail().getOther());
    }

    /**
     * Detaching lets the presenter drop its reference to this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
