/*
 * View contract for the review screen: the presenter delivers the loaded review data through
 * afterLoadReview.
 */
package com.garralix.gogosuandroid.ui.review;

import com.garralix.gogosuandroid.model.Review.ReviewData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface GetReviewMvpView extends MvpView {

    void afterLoadReview(ReviewData reviewData);
}
