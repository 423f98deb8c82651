/*
 * Extends MvpView with two callbacks: one hands the waiting screen its coach list, the other makes
 * it move on from waiting.
 */
package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.model.Booking.MutualChoiceCoachData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface OrderWaittingMvpView extends MvpView {
    void afterGetCoachList(List<MutualChoiceCoachData> coachDatas);

    void afterGetOrder();
}
