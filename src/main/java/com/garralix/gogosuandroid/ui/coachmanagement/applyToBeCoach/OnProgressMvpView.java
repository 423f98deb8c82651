/*
 * Callbacks for the application-result screen: the loaded approval result and a coach's game id.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.ApproveCoachResult;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface OnProgressMvpView extends MvpView {
    public void onLoadSuccess(ApproveCoachResult approveCoachResult);
    void afterGetGameId(int mGameId);
}
