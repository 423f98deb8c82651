/*
 * Callbacks a review screen gives the presenter: showReviews receives rows already converted for
 * display and showAllReviews receives the raw beans, alongside the base error and progress
 * callbacks.
 */
package com.garralix.gogosuandroid.ui.profile.review;

import com.garralix.gogosuandroid.model.Review.GetReview.ReviewAdapterData;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewDataBean;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface GetReviewMvpView extends MvpView {

    @Override
    void onError(String errorMsg);

    @Override
    void onShowProgress();

    @Override
    void onHideProgress();

    void showReviews(List<ReviewAdapterData> items);

    void showAllReviews(List<ReviewDataBean> reviewDataBeans);
}
