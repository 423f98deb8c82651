package com.garralix.gogosuandroid.ui.splash;

import com.garralix.gogosuandroid.ui.base.BasePresenter;

/**
 * SplashActivity makes its request itself; the presenter only holds the view.
 */
public class SplashPresenter extends BasePresenter<SplashMvpView> {
}
