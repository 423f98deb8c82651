/*
 * Screen contract for the boot ad, adding the callback that receives the first-order check result.
 */
package com.garralix.gogosuandroid.ui.splash;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface BootAdMvpView extends MvpView {
    void afterCheckFirstOrderState(GarralixResourceApiResponse<Object> response);

}
