package com.garralix.gogosuandroid.ui.video;

import com.garralix.gogosuandroid.model.Video.GetVideoRecommendCoachData;
import com.garralix.gogosuandroid.model.Video.GetVideoRecommendationData;
import com.garralix.gogosuandroid.ui.base.MvpView;

/**
 * Callbacks of the video intro page: like state, recommended coaches and recommended videos.
 */
public interface VideoIntroMvpView extends MvpView {

    void afterSuccessGetVideoLikeness(Boolean isLiked);

    void afterSuccessGetRecommendCoach(GetVideoRecommendCoachData data);

    void afterSuccessGetRecommendationVideo(GetVideoRecommendationData data);
}
