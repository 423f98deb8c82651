/*
 * View contract through which a presenter delivers the reloaded list of VIP course data.
 */
package com.garralix.gogosuandroid.ui.home.SlideBanner;

import com.garralix.gogosuandroid.model.Home.VipCourseData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface VipCourseMvpView extends MvpView
{
    void afterReloadAllVipCourseData(List<VipCourseData> vipCourseDatas);

}
