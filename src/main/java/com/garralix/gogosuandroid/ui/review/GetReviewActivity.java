/*
 * Shows a saved review for one booking. initViews creates the presenter, attaches itself, reads
 * the booking id from the launching intent and requests the review, while the toolbar gets a back
 * arrow that closes the screen. The presenter answers through afterLoadReview, which switches the
 * multi-state view to content, fills the three category bars and the comment, and derives an
 * overall score from their mean. onLoadFail switches to the failed state, whose inflated layout
 * gets a retry button that reloads with the same id. onError only shows a toast.
 */
package com.garralix.gogosuandroid.ui.review;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Review.ReviewData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class GetReviewActivity extends BaseAbsActivity implements GetReviewMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.textView_comment)
    TextView mComment;
    @Bind(R.id.star_knowledge)
    SimpleRatingBar mStarKnowledge;
    @Bind(R.id.star_communication)
    SimpleRatingBar mStarCommunication;
    @Bind(R.id.star_friendliness)
    SimpleRatingBar mStarFriendliness;
    @Bind(R.id.total_review_rating)
    SimpleRatingBar mStarTotal;
    @Bind(R.id.total_review_point)
    TextView totalPoint;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    GetReviewPresenter mPresenter;
    public String bookingId;
    Button button;


    @Override
    public void initViews(Bundle saveInstanceState) {
        mPresenter = new GetReviewPresenter();
        // The view is attached before loadReview, which checks attachment first.
        mPresenter.attachView(this);

        // String.valueOf turns a missing extra into the text "null", so loadReview always receives
        // a non-null id.
        bookingId = String.valueOf(getIntent().getStringExtra("BOOKING_MANAGEMENT_BOOKING_ID"));
        mPresenter.loadReview(bookingId);

        // The listener runs whenever a state layout inflates. Only the failed state's layout is
        // searched for the getData button.
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int state, View view) {
                // 10004: load-failed state, offers a retry button
                if (state == 10004) {
                    button = (Button) view.findViewById(R.id.getData);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reuses the stored bookingId, so a retry repeats the original
                            // request.
                            mPresenter.loadReview(bookingId);
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_review;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        // Hides the action bar's own title so the text comes from mToolbarTitle instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarTitle.setText(R.string.title_review);
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // 10004: load-failed state
        if (simpleMultiStateView != null) simpleMultiStateView.setViewState(10004);
    }

    @Override
    public void afterLoadReview(ReviewData reviewData) {
        // 10001: content state
        simpleMultiStateView.setViewState(10001);
        // Each category getter feeds its own bar, and the mean below uses the same three values.
        mStarKnowledge.setRating(reviewData.getKnowledge());
        mStarFriendliness.setRating(reviewData.getFriendliness());
        mStarCommunication.setRating(reviewData.getCommunication());
        mComment.setText(reviewData.getComments());

        // Dividing by 3.0 keeps the mean fractional: ratings 4, 5 and 5 give 14/3 ≈ 4.667.
        double total = (reviewData.getKnowledge() + reviewData.getFriendliness() + reviewData.getCommunication()) / 3.0;
        // Locale.US fixes '.' as the separator so the text parses back with Float.parseFloat.
        // "#.0" keeps one decimal, turning 4.667 into "4.7".
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        String score = df.format(total);
        // Parsing the rounded text back gives the total bar the one-decimal value, 4.7f in that
        // example.
        float result = Float.parseFloat(score);
        mStarTotal.setRating(result);
        // Shows the same rounded value as the star, e.g. 12/3 gives "4.0".
        totalPoint.setText(String.valueOf(result));

    }
}
