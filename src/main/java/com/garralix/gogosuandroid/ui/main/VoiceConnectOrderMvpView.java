/*
 * Callbacks the order presenter uses to hand the activity the open order list and the result of
 * grabbing one.
 */
package com.garralix.gogosuandroid.ui.main;

import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface VoiceConnectOrderMvpView extends MvpView{

    void afterGetAllAvailabelOrder(List<SoulmateMatchDetail.SoulmateMatchOrderData> orderDataList);
    void afterGetMatchOrder(boolean success);

}
