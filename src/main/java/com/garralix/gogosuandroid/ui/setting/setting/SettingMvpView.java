/*
 * Marker view contract for the settings screen, adding nothing to MvpView.
 */
package com.garralix.gogosuandroid.ui.setting.setting;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SettingMvpView extends MvpView {

}
