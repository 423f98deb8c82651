/*
 * Callbacks through which the hero filter screen receives its results: filter data, completion of
 * the hero id upload, on-demand booking types, and the content author list.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.HeroFilter.HeroFilterData;
import com.garralix.gogosuandroid.ui.base.MvpView;
import com.garralix.gogosuandroid.ui.discovery.ContentAuthor;

import java.util.List;

public interface HeroFilterMvpView extends MvpView{
    void onSuccess(HeroFilterData data);
    void afterUpLoadHeroId();
    void afterGetOndemandBooking(List<OndemandBookingType> types);
    void onSuccessGetContentAuthor(List<ContentAuthor> contentAuthors);
}
