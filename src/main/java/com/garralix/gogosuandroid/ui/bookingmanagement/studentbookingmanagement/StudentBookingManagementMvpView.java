/*
 * Callbacks through which the booking-management presenter reports to its attached view: progress,
 * list pages, load failures and errors, and the results of profile lookups, cancellations,
 * confirmations and report checks. StudentBookingManagementFragment implements it and answers each
 * call by updating its list or opening a screen, dialog or toast.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

import com.garralix.gogosuandroid.model.BookingManagement.BookingCountData;
import com.garralix.gogosuandroid.model.BookingManagement.StudentBookingManagementData;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.ui.base.MvpView;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailData;

import java.util.List;

public interface StudentBookingManagementMvpView extends MvpView {

    void onShowProgress();

    void onHideProgress();

    /**
     * The fragment replaces its rows when the page it requested is 1 and appends them otherwise.
     */
    void onSuccess(List<StudentBookingManagementData.BookingBean.DataBean> data);

    void onError(String errorMsg);

    void refreshBookingList();

    /**
     * state chooses between opening the report screen and showing showInfo as a toast.
     */
    void afterReloadReportCoachOrderInfo(String showInfo, boolean state,String coachUserIdString);

    void onSuccessRetrieveBookingProfile(UserBookingProfileShowData data, int bookingProfileId);

    void onSuccessRetrieveBookingCount(BookingCountData data);

    void onSuccessRetrieveOndemandBookingDeatail(OndemandBookingDetailData.ExtraBean extra);

    void afterSuccessCancelOrder();

    void onAfterConfirmBooking(StudentBookingManagementData.BookingBean.DataBean studentBooking);
}
