/*
 * Declares the callbacks CoachIntroPresenter makes into the coach intro screen, one for each
 * finished request: coach data, class rows, a page of reviews, a sent ticket, a like result and
 * on-demand categories. Progress, error and load-failure calls come from MvpView.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Coach.NewCoachData;
import com.garralix.gogosuandroid.model.Coach.SendTicketToCoach;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewDataBean;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface CoachIntroMvpView extends MvpView {

    void showClasses(List<ClassAdapterData> classAdapterData);

    void afterLoadReview(List<ReviewDataBean> reviewDataBeanList);

    void afterSuccessGetCoachData(NewCoachData newCoachData);

    void afterSendTicketToCoach(SendTicketToCoach sendTicketToCoach);

    void afterSuccessLikeCoach(String s);

    void afterGetOndemandCategoryType(List<OndemandBookingCategory> ondemandBookingCategories);

}
