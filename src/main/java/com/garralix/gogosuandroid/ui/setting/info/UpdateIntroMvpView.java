/*
 * Adds to MvpView the callback that receives the intro once it has been saved.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface UpdateIntroMvpView extends MvpView{
    void afterSaveIntro(String intro);
}
