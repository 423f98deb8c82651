/*
 * Callbacks the presenter uses to hand the screen the pending bookings, report an empty list, or
 * confirm a successful grab.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

import com.garralix.gogosuandroid.model.GrabOndemandBooking.GrabOndemandBooking;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface GrabOnDemandBookingMvpView extends MvpView {

    void showGrabs(List<GrabOndemandBooking> items);

    void showEmptyState();

    void afterSuccessGrabBooking();

}
