/*
 * View contract for the coach deposit screen; the presenter delivers fetched bill info through
 * afterGetBillInfo.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface CoachBillInfoMvpView extends MvpView {
    void afterGetBillInfo(CoachBillInfo coachBillInfo);
}
