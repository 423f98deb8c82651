/*
 * Callbacks the attendance presenter makes on its view: one for loaded data and one for a
 * successful check-in.
 */
package com.garralix.gogosuandroid.ui.setting.attendance;

import com.garralix.gogosuandroid.model.attendance.UserAttendanceData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface AttendanceMvpView extends MvpView{
    void afterGetAttendanceData(UserAttendanceData data);

    void afterAttendanced();
}
