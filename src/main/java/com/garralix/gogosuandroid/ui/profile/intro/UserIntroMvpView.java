/*
 * Lists the callbacks through which a user intro view receives results: coach data, an updated
 * like count as text, stats for four games each with its own profile type, progress show and hide
 * signals, and error messages.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import com.garralix.gogosuandroid.model.Coach.GetCoachData;
import com.garralix.gogosuandroid.model.UserProfile.Dota2Profile;
import com.garralix.gogosuandroid.model.UserProfile.KingGloryProflie;
import com.garralix.gogosuandroid.model.UserProfile.LolProfile;
import com.garralix.gogosuandroid.model.UserProfile.OverwatchProfile;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface UserIntroMvpView extends MvpView {

    void afterSuccessGetCoachData(GetCoachData coachData);

    void afterSuccessLikeCoach(String likecount);

    void showKingGloryStats(KingGloryProflie kingGloryProflie);

    void showLolStats(LolProfile lolStats);

    void showDota2Stats(Dota2Profile dota2Stats);

    void showOverwatchStats(OverwatchProfile overwatchStats);

    void onShowProgress();

    void onHideProgress();

    void onError(String message);
}
