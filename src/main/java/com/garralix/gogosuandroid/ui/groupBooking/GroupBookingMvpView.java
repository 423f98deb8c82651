/*
 * Contract for a screen that receives the loaded coach list.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import com.garralix.gogosuandroid.model.GroupBooking.GroupBookingItem;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface GroupBookingMvpView extends MvpView {
    /**
     * Gets the list payload from a successful request.
     */
    void afterGetCoachList(List<GroupBookingItem> data);
}
