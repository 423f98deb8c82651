/*
 * Callbacks that a directory presenter uses to hand results to its screen: loaded user data, the
 * available sort filters and the quick on-demand booking type. It also repeats the base error and
 * progress callbacks.
 */
package com.garralix.gogosuandroid.ui.directory;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.QuickOndemandBookingData;
import com.garralix.gogosuandroid.model.Directory.DirectorySortData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface DirectoryMvpView extends MvpView {

    void onLoadUserSuccess(DiscoverData discoverData);

    @Override
    void onError(String message);

    @Override
    void onShowProgress();

    @Override
    void onHideProgress();

    void afterGetFilterType(List<DirectorySortData> data);

    void afterGetQuickOndemandBookingType(QuickOndemandBookingData quickOndemandBookingData);
}
