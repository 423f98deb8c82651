package com.garralix.gogosuandroid.ui.splash;

import com.garralix.gogosuandroid.ui.base.MvpView;

/**
 * Screen contract for the splash, adding nothing to MvpView.
 */
public interface SplashMvpView extends MvpView {


}
