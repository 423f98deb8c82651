/*
 * Loads what the coach intro screen shows over the network and hands each result to the attached
 * CoachIntroMvpView. Each request method starts one RxJava request, or a chain of three in
 * getClass. The network work runs on the io scheduler, and results are delivered on the Android
 * main thread. Class responses become ClassAdapterData rows: the profile's user classes are merged
 * into its general list, inactive ones are dropped, and the coach's availability is passed into
 * each row. Call attachView before any request method, because they use getMvpView at once;
 * detachView stops whatever is still in flight.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Class.ClassData;
import com.garralix.gogosuandroid.model.Coach.SendTicketToCoach;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewDataBean;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the coach intro screen. Every request is kept in mSubscriptions, and detachView
 * unsubscribes all that are still running.
 */
public class CoachIntroPresenter extends BasePresenter<CoachIntroMvpView> {
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void attachView(CoachIntroMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() unsubscribes and removes every stored request but leaves the composite usable,
        // so requests added after a later attachView still run; unsubscribe() would make every
        // later add unsubscribe at once.
        mSubscriptions.clear();
    }

    /**
     * Sends a like action for a coach and passes the response's data string to
     * afterSuccessLikeCoach. Failure and completion produce no view callback, so the screen gets
     * nothing when the request fails.
     */
    void likeCoach(String action, String coachUserId) {
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().likeCoach(action, coachUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        getMvpView().afterSuccessLikeCoach(stringGarralixResourceApiResponse.getData());
                    }
                }));
    }

    /**
     * Sends a ticket to the coach while a progress indicator shows. RxJava ends a request with
     * either onCompleted or onError, and both hide the progress, so it is hidden however the
     * request ends. An error is also shown as the message HttpExceptionMessageBodyUtil extracts.
     */
    void postTicketToCoach(String coachIdString) {
        getMvpView().onShowProgress();
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().postTicketToCoach(coachIdString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SendTicketToCoach>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                            throwable.printStackTrace();
                        }
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SendTicketToCoach> sendTicketToCoachGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterSendTicketToCoach(sendTicketToCoachGarralixResourceApiResponse.getData());
                        }
                    }
                }));
    }

    /**
     * Fetches one page of reviews with 10 as the third argument; the second argument is page * 10,
     * so page 0 sends 0 and page 3 sends 30. getClass already requests the same page that page 0
     * gives.
     */
    void loadReview(String coachId, int page) {
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().getAllReviews(coachId, page * 10, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ReviewDataBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                            throwable.printStackTrace();
                            // The extracted message and onLoadFail both reach the view, and only
                            // while it is attached.
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ReviewDataBean>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterLoadReview(listGarralixResourceApiResponse.getData());
                        }
                    }
                }));
    }

    /**
     * Loads the whole screen in sequence: coach data, then classes, then the first page of
     * reviews. Each request starts only after the previous response has been handed to the view.
     * The subscribeOn(io) near the end applies to the first request, each flatMap subscribes its
     * next request on io, and observeOn(mainThread) brings every response back before the view is
     * called. A failure at any step goes to onError, and the later requests are not made.
     */
    void getClass(String gameId, String coachId) {
        getMvpView().onShowProgress();

        mSubscriptions.add(Network.getGarralixAuthApi().getNewCoachData(coachId)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(newCoachDataGarralixResourceApiResponse -> {
                            // Runs on the main thread because of the observeOn above, so the view
                            // updates before the class request is made.
                            getMvpView().afterSuccessGetCoachData(newCoachDataGarralixResourceApiResponse.getData());
                            return Network.getGarralixAuthApi().getClass(gameId, coachId)
                                    .subscribeOn(Schedulers.io());
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(classDataGarralixResourceApiResponse -> {
                    // Appends the profile's user classes to the end of the general list in place,
                    // so general classes come first; the response's own list is changed.
                    List<ClassData.ProfileBean.GeneralBean> generalBeen = classDataGarralixResourceApiResponse.getData().getProfile().getGeneral();
                    List<ClassData.ProfileBean.GeneralBean> userBeen = classDataGarralixResourceApiResponse.getData().getProfile().getUser();
                    for (int i = 0; i < userBeen.size(); i++) {
                        generalBeen.add(userBeen.get(i));
                    }
                    // One availability flag for the coach is passed into every row; when it is
                    // false, the binder greys each row and replaces its click with a message.
                    boolean isAvail = classDataGarralixResourceApiResponse.getData().getCoach().isAvailable();
                    List<ClassAdapterData> classAdapterDatas = new ArrayList<>();
                    for (ClassData.ProfileBean.GeneralBean general : generalBeen) {
                        // Only classes whose user profile has is_active equal to 1 become rows;
                        // any other value, such as 0, drops the class.
                        if (general.getUserProfile().getIs_active() == 1) {
                            ClassAdapterData classAdapterData = new ClassAdapterData(
                                    (general.getId()),
                                    general.getUserProfile().getUser_id(),
                                    general.getName(),
                                    general.getDescr(),
                                    general.getLength(),
                                    general.getUserProfile().getPrice(),
                                    general.getType(),
                                    general.getIs_coupon_class(),
                                    general.getIs_fix(),
                                    general.getUserProfile().getId(),
                                    isAvail,
                                    general.getBooking_start(), general.getCategory());
                            // Background, game id and summary are not constructor arguments, so
                            // they are set afterwards; the binder shows the summary in preference
                            // to the description.
                            classAdapterData.setBackground(general.getBackground());
                            classAdapterData.setGameId(general.getGame_id());
                            classAdapterData.setSummary(general.getSummary());
                            classAdapterDatas.add(classAdapterData);
                        }
                    }

                    // Classes are shown before the review request starts, so they stay on screen
                    // even if that request fails.
                    getMvpView().showClasses(classAdapterDatas);
                    // Uses the same arguments that loadReview sends for page 0.
                    return Network.getGarralixAuthApi().getAllReviews(coachId, 0, 10)
                            .subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GarralixResourceApiResponse<List<ReviewDataBean>>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    // Reached by a failure in any of the three requests; the view gets onLoadFail
                    // but no error message.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    // Progress is hidden here as well as in onCompleted, so on success the view
                    // receives onHideProgress twice.
                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ReviewDataBean>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterLoadReview(listGarralixResourceApiResponse.getData());
                        }
                    }
                }));
    }

    /**
     * Reloads only the class rows, with no coach data or reviews. The mapping in onNext is the
     * same as in getClass, so a change to how rows are built must be made in both places.
     */
    void loadClass(String gameId, String coachId) {
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().getClass(gameId, coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GarralixResourceApiResponse<ClassData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<ClassData> classDataGarralixResourceApiResponse) {
                        List<ClassData.ProfileBean.GeneralBean> generalBeen = classDataGarralixResourceApiResponse.getData().getProfile().getGeneral();
                        List<ClassData.ProfileBean.GeneralBean> userBeen = classDataGarralixResourceApiResponse.getData().getProfile().getUser();
                        for (int i = 0; i < userBeen.size(); i++) {
                            generalBeen.add(userBeen.get(i));
                        }
                        boolean isAvail = classDataGarralixResourceApiResponse.getData().getCoach().isAvailable();
                        List<ClassAdapterData> classAdapterDatas = new ArrayList<>();
                        for (ClassData.ProfileBean.GeneralBean general : generalBeen) {
                            if (general.getUserProfile().getIs_active() == 1) {
                                ClassAdapterData classAdapterData = new ClassAdapterData(
                                        (general.getId()),
                                        general.getUserProfile().getUser_id(),
                                        general.getName(),
                                        general.getDescr(),
                                        general.getLength(),
                                        general.getUserProfile().getPrice(),
                                        general.getType(),
                                        general.getIs_coupon_class(),
                                        general.getIs_fix(),
                                        general.getUserProfile().getId(),
                                        isAvail,
                                        general.getBooking_start(), general.getCategory());
                                classAdapterData.setBackground(general.getBackground());
                                classAdapterData.setGameId(general.getGame_id());
                                classAdapterData.setSummary(general.getSummary());
                                classAdapterDatas.add(classAdapterData);
                            }
                        }

                        getMvpView().showClasses(classAdapterDatas);
                    }
                }));
    }

    /**
     * Loads on-demand booking categories for gameId, gender and feminismIndex through the non-auth
     * API; the other requests here use the auth API.
     */
    public void reloadOndemandCategoryType(int gameId, int gender, int feminismIndex) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscriptions.add(Network.getGarralixNonAuthApi().getGenderOndemadBookingCategory(gameId, gender, feminismIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingCategory>>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The error message is shown only while the view is attached, but progress
                        // is hidden either way, as in onCompleted.
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingCategory>> listGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            getMvpView().afterGetOndemandCategoryType(listGarralixResourceApiResponse.getData());
                        }
                    }
                }));
    }
}
