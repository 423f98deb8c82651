package com.garralix.gogosuandroid.ui.profile.getClass;

import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

/**
 * Base interface that any class that wants to act as a View in the MVP (Model View Presenter)
 * pattern for Classes module
 */
public interface GetClassMvpView extends MvpView {

    void onShowProgress();

    void onHideProgress();

    void onError(String errorMsg);

    /**
     * Receives the coach's class list, which may still contain coupon classes.
     */
    void showClasses(List<ClassAdapterData> classAdapterDatas);

    /**
     * Receives the category tiles for the game id "4" case.
     */
    void afterGetOneMoreClass(List<GetHomeData.Category> datas);
}
