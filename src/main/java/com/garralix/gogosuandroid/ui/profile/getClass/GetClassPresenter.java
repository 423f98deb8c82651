/*
 * Loads a class list for a game and id and turns it into adapter rows for the view.
 * getOneMoreClass first fetches a category list and hands it to the view's afterGetOneMoreClass,
 * then chains the class request; loadClass checks that a view is attached and makes only the class
 * request. Both then put the profile's user entries after its general ones, keep the active ones,
 * and pass the rows to showClasses, or call onLoadFail on an error. The latest subscription is
 * kept so detachView can stop it.
 */
package com.garralix.gogosuandroid.ui.profile.getClass;

import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Class.ClassData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetClassPresenter extends BasePresenter<GetClassMvpView> {
    /**
     * Holds whichever request was started last; each load overwrites it, so detachView can only
     * cancel the most recent one.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(GetClassMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a presenter that is detached before any load was started.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    void getOneMoreClass(String gameId, String Id) {
        // Two requests run one after the other: the category response goes to the view inside
        // flatMap, and only the class response reaches the subscriber below. If the category
        // request fails, the class request never starts and onError fires instead.
        mSubscription = Network.getGarralixNonAuthApi().getOneMoreClass()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GarralixResourceApiResponse<List<GetHomeData.Category>>, Observable<GarralixResourceApiResponse<ClassData>>>()
                {
                    @Override
                    public Observable<GarralixResourceApiResponse<ClassData>> call(GarralixResourceApiResponse<List<GetHomeData.Category>> listResponse) {
                        // This runs inside flatMap, after observeOn, so this view call happens
                        // on the main thread.
                        getMvpView().afterGetOneMoreClass(listResponse.getData());
                        return Network.getGarralixAuthApi().getClass(gameId,Id).subscribeOn(Schedulers.io());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<ClassData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // There is no retry; the stack trace is printed and the view is told the
                        // load failed.
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<ClassData> classDataGarralixResourceApiResponse) {
                        // The user entries are appended in place to the general list from the
                        // response, so general entries come first. For example, 3 general and 2
                        // user entries give 5 beans in that order.
                        List<ClassData.ProfileBean.GeneralBean> mlist_general = classDataGarralixResourceApiResponse.getData().getProfile().getGeneral();
                        List<ClassData.ProfileBean.GeneralBean> mlist_user = classDataGarralixResourceApiResponse.getData().getProfile().getUser();
                        for (int i = 0; i < mlist_user.size(); i++) {
                            mlist_general.add(mlist_user.get(i));
                        }
                        // One availability flag from the response is copied onto every row built
                        // below.
                        boolean isAvailable = classDataGarralixResourceApiResponse.getData().getCoach().isAvailable();
                        List<ClassAdapterData> mlist_Class = new ArrayList<>();

                        for (ClassData.ProfileBean.GeneralBean bean : mlist_general) {
                            // Only beans whose profile has is_active equal to 1 become rows; 0 or
                            // any other value drops the bean. If none pass, showClasses still
                            // receives an empty list.
                            if (bean.getUserProfile().getIs_active() == 1) {
                                ClassAdapterData classAdapterData = new ClassAdapterData(
                                        bean.getId(),
                                        bean.getUserProfile().getUser_id(),
                                        bean.getName(),
                                        bean.getDescr(),
                                        bean.getLength(),
                                        bean.getUserProfile().getPrice(),
                                        bean.getType(),
                                        bean.getIs_coupon_class(),
                                        bean.getIs_fix(),
                                        bean.getUserProfile().getId(),
                                        isAvailable,
                                        bean.getBooking_start(),
                                        bean.getCategory()
                                );
                                // Background, game id and summary are not constructor arguments,
                                // so they are set on the row after it is built.
                                classAdapterData.setBackground(bean.getBackground());
                                classAdapterData.setGameId(bean.getGame_id());
                                classAdapterData.setSummary(bean.getSummary());
                                mlist_Class.add(classAdapterData);
                            }
                        }
                        getMvpView().showClasses(mlist_Class);
                    }
                });
    }

    /**
     * Builds the same rows as getOneMoreClass's onNext, but without the category request and
     * without calling afterGetOneMoreClass.
     */
    void loadClass(String gameId, String Id) {
        checkViewAttached();
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the view methods are called.
        mSubscription = Network.getGarralixAuthApi().getClass(gameId, Id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GarralixResourceApiResponse<ClassData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<ClassData> classDataGarralixResourceApiResponse) {
                        // This merge mutates the general list held by the response, in the same
                        // way as in getOneMoreClass.
                        List<ClassData.ProfileBean.GeneralBean> mlist_general = classDataGarralixResourceApiResponse.getData().getProfile().getGeneral();
                        List<ClassData.ProfileBean.GeneralBean> mlist_user = classDataGarralixResourceApiResponse.getData().getProfile().getUser();
                        for (int i = 0; i < mlist_user.size(); i++) {
                            mlist_general.add(mlist_user.get(i));
                        }
                        boolean isAvailable = classDataGarralixResourceApiResponse.getData().getCoach().isAvailable();
                        List<ClassAdapterData> mlist_Class = new ArrayList<>();
                        for (ClassData.ProfileBean.GeneralBean bean : mlist_general) {
                            if (bean.getUserProfile().getIs_active() == 1) {
                                ClassAdapterData classAdapterData = new ClassAdapterData(
                                        bean.getId(),
                                        bean.getUserProfile().getUser_id(),
                                        bean.getName(),
                                        bean.getDescr(),
                                        bean.getLength(),
                                        bean.getUserProfile().getPrice(),
                                        bean.getType(),
                                        bean.getIs_coupon_class(),
                                        bean.getIs_fix(),
                                        bean.getUserProfile().getId(),
                                        isAvailable,
                                        bean.getBooking_start(),
                                        bean.getCategory()
                                );
                                classAdapterData.setBackground(bean.getBackground());
                                classAdapterData.setGameId(bean.getGame_id());
                                classAdapterData.setSummary(bean.getSummary());
                                mlist_Class.add(classAdapterData);
                            }
                        }

                        getMvpView().showClasses(mlist_Class);
                    }
                });
    }



}
