/*
 * View contract for saving a review: it receives the save response string and, through a separate
 * callback, retrieved coach data.
 */
package com.garralix.gogosuandroid.ui.review;

import com.garralix.gogosuandroid.model.Coach.CoachData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SaveReviewMvpView extends MvpView {

    void afterSaveReview(String response);

    void onSuccessRetrieveCoachData(CoachData coachData);
}
