/*
 * Shows a booking's skill feedback as star ratings and a summary text. initViews reads the booking
 * and game ids from the launching intent, creates a presenter and attaches this screen to it. It
 * then uses the game id to choose one of two rating tables and one presenter request. The
 * presenter answers through one of two callbacks, which parse each rating string into a float for
 * its star bar and set the shared total and summary. The progress and error callbacks are empty,
 * so nothing is shown while loading or on failure.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackData;
import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackOverwatchData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Implementing the view interface lets the presenter hand back either kind of feedback through its
 * two callbacks.
 */
public class ViewSkillFeedbackActivity extends BaseAbsActivity implements ViewSkillFeedbackMvpView {

    ViewSkillFeedbackPresenter mViewPresenter;
    /**
     * bookingId is wrapped by String.valueOf in initViews, so a missing extra becomes the text
     * "null" rather than a null reference.
     */
    String bookingId;
    /**
     * gameId is used as given and compared in initViews, so the launching intent must supply this
     * extra.
     */
    String gameId;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Neither table is ever hidden in this class; one is only made visible. The layout's starting
     * visibility therefore decides what the other table shows.
     */
    @Bind(R.id.table_normal_section)
    TableLayout mNormalSection;

    //* Section for overwatch game *//
    @Bind(R.id.table_overwatch_section)
    TableLayout mOverwatchSection;

    //* Section for non-overwatch game *//
    @Bind(R.id.star_lasthit)
    SimpleRatingBar mLastHit;

    @Bind(R.id.star_skill)
    SimpleRatingBar mSkill;

    @Bind(R.id.star_repressive)
    SimpleRatingBar mRepressive;

    @Bind(R.id.star_equipment)
    SimpleRatingBar mEquipment;

    @Bind(R.id.star_lane)
    SimpleRatingBar mLane;

    @Bind(R.id.star_support)
    SimpleRatingBar mSupport;

    @Bind(R.id.star_money)
    SimpleRatingBar mMoney;

    @Bind(R.id.star_team)
    SimpleRatingBar mTeam;

    /**
     * mTotal and mSummary are set by both feedback callbacks.
     */
    @Bind(R.id.star_total)
    SimpleRatingBar mTotal;

    @Bind(R.id.text_summary)
    TextView mSummary;

    //* Section for overwatch game *//
    @Bind(R.id.star_shooting)
    SimpleRatingBar mShooting;

    @Bind(R.id.star_position)
    SimpleRatingBar mPosition;

    @Bind(R.id.star_response)
    SimpleRatingBar mResponse;

    @Bind(R.id.star_skill_release)
    SimpleRatingBar mSkillRelease;

    @Bind(R.id.star_understanding)
    SimpleRatingBar mUnderstanding;

    @Bind(R.id.star_vision)
    SimpleRatingBar mVision;

    @Bind(R.id.star_cooperation)
    SimpleRatingBar mCooperation;

    @Override
    public int getLayoutId() {
        // This layout must contain every id referenced by the @Bind fields, because each binding
        // is required.
        return R.layout.activity_view_skill_feedback;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        bookingId = String.valueOf(getIntent().getStringExtra("BOOKING_MANAGEMENT_BOOKING_ID"));
        gameId = getIntent().getStringExtra("BOOKING_MANAGEMENT_GAME_ID");

        // A new presenter is created and attached before either request is made, so it has this
        // view to call back into.
        mViewPresenter = new ViewSkillFeedbackPresenter();
        mViewPresenter.attachView(this);

        // String.valueOf(3) yields "3", so only a game id of exactly "3" selects the overwatch
        // table and request. Any other value, including "03", takes the normal path.
        if(gameId.equals(String.valueOf(3))){
            // Overwatch
            mOverwatchSection.setVisibility(View.VISIBLE);
            mViewPresenter.getOverwatchSkillFeedback(bookingId);
        }else{
            // Non-overwatch
            mNormalSection.setVisibility(View.VISIBLE);
            mViewPresenter.getSkillFeedback(bookingId);
        }
    }

    /**
     * Left empty, so no loading indicator is shown. After an error or load failure the rating bars
     * keep whatever the layout gives them.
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

    }

    @Override
    public void initToolBar() {
        // The left arrow ends the activity through finish, returning to the previous screen.
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());

        mToolbar.setTitle(R.string.title_skill_feedback);
    }

    @Override
    public void afterGetSkillFeedback(SkillFeedbackData data) {
        // The operated group feeds three bars. Each value is a string parsed with
        // Float.parseFloat, for example "3.5" becomes 3.5f. A non-numeric value throws
        // NumberFormatException, and a null one throws NullPointerException.
        SkillFeedbackData.DetailBean.OperatedBean operated = data.getDetail().getOperated();
        mLastHit.setRating(Float.parseFloat(operated.getLasthit()));
        mSkill.setRating(Float.parseFloat(operated.getSkill()));
        mRepressive.setRating(Float.parseFloat(operated.getRepressive()));

        SkillFeedbackData.DetailBean.AwareBean aware = data.getDetail().getAware();
        mEquipment.setRating(Float.parseFloat(aware.getEquipment()));
        mLane.setRating(Float.parseFloat(aware.getLane()));
        mSupport.setRating(Float.parseFloat(aware.getSupport()));
        mMoney.setRating(Float.parseFloat(aware.getMoney()));
        mTeam.setRating(Float.parseFloat(aware.getTeam()));

        // The total is parsed the same way, and the summary shows the text from
        // getSummary().getOther().
        mTotal.setRating(Float.parseFloat(data.getDetail().getTotal()));
        mSummary.setText(data.getDetail().getSummary().getOther());
    }

    @Override
    public void afterGetOverwatchSkillFeedback(SkillFeedbackOverwatchData data) {
        SkillFeedbackOverwatchData.DetailBean.OperatedBean operated = data.getDetail().getOperated();
        // The overwatch fields come from a separate model type with its own getters, filling the
        // overwatch table's bars.
        mShooting.setRating(Float.parseFloat(operated.getShotting()));
        mPosition.setRating(Float.parseFloat(operated.getPosition()));
        mResponse.setRating(Float.parseFloat(operated.getResponse()));
        // The overwatch operated skill rating goes to mSkillRelease, not to mSkill, which belongs
        // to the normal table.
        mSkillRelease.setRating(Float.parseFloat(operated.getSkill()));

        SkillFeedbackOverwatchData.DetailBean.AwareBean aware = data.getDetail().getAware();
        mUnderstanding.setRating(Float.parseFloat(aware.getUnderstanding()));
        mVision.setRating(Float.parseFloat(aware.getVision()));
        mCooperation.setRating(Float.parseFloat(aware.getCooperation()));

        // Total and summary reuse the same two views as the normal callback.
        mTotal.setRating(Float.parseFloat(data.getDetail().getTotal()));
        mSummary.setText(data.getDetail().getSummary().getOther());
    }
}
