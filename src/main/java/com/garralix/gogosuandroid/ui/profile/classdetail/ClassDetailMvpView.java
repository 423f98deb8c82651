/*
 * Adds to MvpView the two callbacks ClassDetailActivity implements: one takes a loaded class
 * detail, the other an available schedule.
 */
package com.garralix.gogosuandroid.ui.profile.classdetail;

import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.model.Class.ClassDetail;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ClassDetailMvpView
        extends MvpView{


    void afterSuccessGetClassDetail(ClassDetail clazz);

    void afterLoadAvailableSchedule(Schedule schedule);
}
