/*
 * Callbacks through which the presenter delivers like and coach-data results to the profile
 * screen.
 */
package com.garralix.gogosuandroid.ui.profile;

import com.garralix.gogosuandroid.model.Coach.GetCoachData;
import com.garralix.gogosuandroid.ui.base.MvpView;

interface UserProfileMvpView extends MvpView {
    void afterSuccessLikeCoach(String data);

    void afterSuccessGetCoachData(GetCoachData data);
}
