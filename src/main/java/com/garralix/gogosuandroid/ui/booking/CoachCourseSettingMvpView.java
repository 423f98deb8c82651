package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.model.Class.ClassData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.ArrayList;

/**
 * Callbacks the presenter uses to deliver a reloaded course list and to report a completed delete.
 */
public interface CoachCourseSettingMvpView extends MvpView {
    void afterReloadCoachCourse(ArrayList<ClassData.ProfileBean.GeneralBean> courseArrayList);

    void afterDeleteCourse();
}
