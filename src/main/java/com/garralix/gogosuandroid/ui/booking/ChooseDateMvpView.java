/*
 * Callback the date screen implements to receive a loaded Schedule from its presenter.
 */
package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ChooseDateMvpView extends MvpView {

    void afterLoadAvailableSchedule(Schedule schedule);
}
