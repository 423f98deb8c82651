/*
 * Fetches a user's reviews ten at a time over the network and passes them to whichever view is
 * attached. Both load methods request offset page*10 with limit 10 on an io thread and deliver
 * results on the main thread. loadReview2 forwards the raw beans to showAllReviews, while
 * loadReview turns each bean into a display row with an averaged score and a local date before
 * calling showReviews. Failures go to onError with a message and then to onLoadFail. Results are
 * dropped when no view is attached, and only the latest subscription is kept for detachView to
 * cancel.
 */
package com.garralix.gogosuandroid.ui.profile.review;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewAdapterData;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewDataBean;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetReviewPresenter extends BasePresenter<GetReviewMvpView> {

    /**
     * Holds only the most recent request; starting another load overwrites it, so detachView can
     * cancel just that one.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(GetReviewMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops a pending response from reaching a screen that is going away.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    void loadReview2(String userId, int page) {
        checkViewAttached();
        // Page 2 becomes offset 20 with limit 10, which covers rows 20 to 29.
        mSubscription = Network.getGarralixAuthApi()
                .getAllReviews(userId, page * 10, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ReviewDataBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each callback checks isViewAttached because the response may arrive
                        // after detachView.
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil
                                    .getErrorMessage(e));
                            e.printStackTrace();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ReviewDataBean>> response) {
                        if (isViewAttached()) {
                            getMvpView().showAllReviews(response.getData());
                        }
                    }
                });
    }

    void loadReview(String userId, int page) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .getAllReviews(userId, page * 10, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ReviewDataBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil
                                    .getErrorMessage(e));
                            e.printStackTrace();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ReviewDataBean>> response) {
                        if (isViewAttached()) {
                            List<ReviewDataBean> beans = response.getData();
                            List<ReviewAdapterData> result = new ArrayList<>();
                            // A null or empty data list still reaches showReviews as an empty
                            // list, which is how the view learns that there are no more rows.
                            if (beans != null && beans.size() > 0) {
                                for (ReviewDataBean bean : beans) {
                                    // This is the mean of the three sub-scores as a double string:
                                    // sub-scores summing to 13 give 13 * 1.0 / 3 =
                                    // 4.333333333333333. The * 1.0 forces floating-point division.
                                    String average = String.valueOf(
                                            (bean.getCommunication() + bean.getKnowledge()
                                                    + bean.getFriendliness()) * 1.0 / 3);
                                    // A review whose date cannot be parsed is logged and skipped
                                    // rather than failing the whole page, so the list passed on
                                    // can be shorter than the response.
                                    try {
                                        String createdAt = DateTimeUtil.convertUTCDateStringToLocalDateString(
                                                bean.getCreated_at());
                                        ReviewAdapterData item = new ReviewAdapterData(
                                                bean.getProfile_pic(),
                                                bean.getName(),
                                                average,
                                                bean.getComments(),
                                                createdAt);
                                        result.add(item);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            getMvpView().showReviews(result);
                        }
                    }
                });
    }
}
