/*
 * Adds to MvpView the callback that receives the saved gender code.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface UpdateGenderMvpView extends MvpView{
    void afterSaveGender(String gender);
}
