/*
 * Callbacks through which CancelCoachPresenter reports the loaded cancellation info and a
 * completed cancellation to its view.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.CancelCoach;

import com.garralix.gogosuandroid.model.Coach.CancelCoachInfo;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface CancelCoachMvpView extends MvpView{

    void afterGetInfo(CancelCoachInfo cancelCoachInfo);

    void afterSuccessCancelCoach();
}
