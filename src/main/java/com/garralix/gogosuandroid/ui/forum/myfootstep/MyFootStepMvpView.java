/*
 * Declares the callback through which the footstep screen receives its loaded summary data.
 */
package com.garralix.gogosuandroid.ui.forum.myfootstep;

import com.garralix.gogosuandroid.model.Community.MyFootStepData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface MyFootStepMvpView extends MvpView{
    void afterGetMyFootStepData(MyFootStepData myFootStepData);
}
