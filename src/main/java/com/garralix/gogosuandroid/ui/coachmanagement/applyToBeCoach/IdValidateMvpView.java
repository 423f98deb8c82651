/*
 * Callbacks for the coach application's identity step: results of the ID picture upload, and of
 * the step-one info fetch and submit.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.CoachApplyStep1Info;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface IdValidateMvpView extends MvpView {
    void afterSendNationalIdPic(String s);

    void afterGetInfo(CoachApplyStep1Info coachApplyStep1Info);

    void afterSendInfo();
}
