/*
 * Loads a coach's courses for a game from the authenticated API and deletes single courses,
 * delivering results to an attached CoachCourseSettingMvpView. Both requests run on the io
 * scheduler and report on the Android main thread. attachView must come before either call,
 * because each one begins with checkViewAttached. The single subscription field holds the latest
 * request, and detachView unsubscribes it so its callbacks stop reaching the view.
 */
package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.model.Class.ClassData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachCourseSettingPresenter extends BasePresenter<CoachCourseSettingMvpView> {

    private Subscription subscription;

    @Override
    public void attachView(CoachCourseSettingMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void reloadCoachAddedCourseList(String gameIdString, String coachUserIdString ) {
        // Progress is shown before the request starts, and either onCompleted or onError hides it.
        checkViewAttached();
        getMvpView().onShowProgress();
        // A reload still in flight is cancelled so that only the newest response updates the view.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = Network.getGarralixAuthApi().getClass(gameIdString, coachUserIdString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<ClassData>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<ClassData> classDataGarralixResourceApiResponse) {
                        ClassData resposeData = classDataGarralixResourceApiResponse.getData();
                        ClassData.CoachBean coachSettingData = resposeData.getCoach();
                        ArrayList<ClassData.ProfileBean.GeneralBean> bookingProfileList = new ArrayList<>();
                        // Courses are only listed while the coach's availability (in seconds) has not expired
                        long currentTime = System.currentTimeMillis() / 1000;
                        // last_available is compared in seconds: with last_available 1000 and a
                        // current time of 999 the courses are listed, while at 1000 or later the
                        // view receives an empty list.
                        if (coachSettingData.getLast_available() > currentTime) {
                            ClassData.ProfileBean bookingProfile = resposeData.getProfile();

                            // General courses come first, then user courses, each kept in server
                            // order, and any entry whose is_coupon_class is 1 is skipped.
                            for (int i = 0; i < bookingProfile.getGeneral().size(); i++) {
                                ClassData.ProfileBean.GeneralBean generalBookingProfile = bookingProfile.getGeneral().get(i);
                                if (generalBookingProfile.getIs_coupon_class() != 1) {
                                    bookingProfileList.add(generalBookingProfile);
                                }
                            }


                            for (int i = 0; i < bookingProfile.getUser().size(); i++) {
                                ClassData.ProfileBean.GeneralBean generalBookingProfile = bookingProfile.getUser().get(i);
                                if (generalBookingProfile.getIs_coupon_class() != 1) {
                                    bookingProfileList.add(generalBookingProfile);
                                }
                            }
                        }
                        // Called whether or not the availability check passed, so an expired coach
                        // still produces a call, carrying an empty list.
                        getMvpView().afterReloadCoachCourse(bookingProfileList);
                    }
                });
    }

    public void deleteCurrentCourse(String courseIdString) {
        checkViewAttached();
        // Stored in the same field as reloads, so detachView cancels whichever of the two requests
        // was started last.
        subscription = Network.getGarralixAuthApi().deleteCurrentCourse(courseIdString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        // The view is notified as soon as a response arrives; the response body is
                        // not inspected, and this request shows no progress indicator.
                        getMvpView().afterDeleteCourse();
                    }
                });
    }

}
