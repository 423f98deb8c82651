/*
 * Callbacks the match list presenter calls on the main thread after a page loads or a cancel
 * succeeds, on top of those inherited from MvpView.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Soulmate.MySoulmateMatchList;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SoulmateMatchMylistMvpView extends MvpView {

    void afterGetSoulmateSoulmateMatchMyList(GarralixResourceApiResponse<MySoulmateMatchList> response);
    void afterCancelSoulmateMatch(GarralixResourceApiResponse<Object> response);

}
