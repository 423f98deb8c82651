/*
 * Shows a no-title dialog with three SimpleRatingBars and a comment box, and acts as the view for
 * its own MakeReviewDialogPresenter. onCreateView creates and attaches the presenter and wires the
 * commit button. commit checks the ratings and sends them together with the ids stored in the
 * arguments. The presenter answers through afterSaveReview or onError. onDestroyView detaches the
 * presenter, which pairs with the attachView call made in onCreateView.
 */
package com.garralix.gogosuandroid.ui.review;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewQuestionData;
import com.garralix.gogosuandroid.model.Review.ReviewQuestion;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

/**
 * Review form shown once a booking is completed: three star ratings and a comment. A saved review
 * tells the list to refresh.
 */
public class MakeReviewDialog extends DialogFragment implements MakeReviewDialogMvpview {

    /**
     * Callback run after a review is saved so that the caller can reload its list.
     */
    public interface OnRefreshList {
        void onRefresh();
    }

    private OnRefreshList onRefreshList;
    private MakeReviewDialogPresenter mPresenter;
    private SimpleRatingBar mKnowledge, mCommunication, mFriendliness;
    private EditText mComment;

    /**
     * Both ids go into the arguments bundle under the keys commit reads back; the dialog gets them
     * from nowhere else.
     */
    public static MakeReviewDialog newInstance(String bookingId, String coachUserId) {
        MakeReviewDialog dialog = new MakeReviewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("BOOKING_MANAGEMENT_BOOKING_ID", bookingId);
        bundle.putString("BOOKING_MANAGEMENT_COACH_USER_ID", coachUserId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnRefreshList(OnRefreshList onRefreshList) {
        this.onRefreshList = onRefreshList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_make_review, container, false);
        mKnowledge = (SimpleRatingBar) view.findViewById(R.id.star_knowledge);
        mCommunication = (SimpleRatingBar) view.findViewById(R.id.star_communication);
        mFriendliness = (SimpleRatingBar) view.findViewById(R.id.star_friendliness);
        mComment = (EditText) view.findViewById(R.id.edit_review_comment);
        // A new presenter is created each time the view is created and is detached again in
        // onDestroyView.
        mPresenter = new MakeReviewDialogPresenter();
        mPresenter.attachView(this);
        view.findViewById(R.id.button_commit_review).setOnClickListener(v -> commit());
        return view;
    }

    private void commit() {
        // Every rating must be at least 1. For example, ratings of 4, 0 and 5 stop here with a
        // toast, and nothing is sent.
        if (mKnowledge.getRating() < 1 || mCommunication.getRating() < 1 || mFriendliness.getRating() < 1) {
            Toast.makeText(getActivity(), R.string.make_review_rate_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // Ratings are sent as whole-number strings because the cast drops any fraction, so 3.5 is
        // sent as "3". The comment may be empty, and the last two arguments are always empty
        // strings.
        mPresenter.saveReview(getArguments().getString("BOOKING_MANAGEMENT_BOOKING_ID"),
                getArguments().getString("BOOKING_MANAGEMENT_COACH_USER_ID"),
                String.valueOf((int) mKnowledge.getRating()),
                String.valueOf((int) mCommunication.getRating()),
                String.valueOf((int) mFriendliness.getRating()),
                mComment.getText().toString(), "", "");
    }

    @Override
    public void afterSaveReview(String id) {
        Toast.makeText(getActivity(), R.string.make_review_saved, Toast.LENGTH_SHORT).show();
        // The refresh callback is optional; when set, it runs before the dialog closes.
        if (onRefreshList != null) onRefreshList.onRefresh();
        dismiss();
    }

    @Override
    public void afterGetQuestions(List<ReviewQuestionData> reviewQuestionData) {

    }

    @Override
    public void aftgerGetReviewQustion(List<ReviewQuestion> reviewQuestionList) {

    }

    @Override
    public void onError(String message) {
        // The error text is shown as a short toast, and the dialog stays open with the ratings
        // kept, so the user can press commit again.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter once the view is gone, matching the attachView call in
        // onCreateView.
        mPresenter.detachView();
    }
}
